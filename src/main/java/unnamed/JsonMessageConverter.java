package unnamed;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

/** The JSON message converter whose bodies {@link FilterResponseAdvice} filters. */
public class JsonMessageConverter extends FastJsonHttpMessageConverter {
}
