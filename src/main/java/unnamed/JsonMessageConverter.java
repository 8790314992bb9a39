package unnamed;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import org.springframework.http.HttpOutputMessage;

import java.io.IOException;

/** The JSON message converter whose bodies {@link FilterResponseAdvice} filters: a filtered body is written as its value. */
public class JsonMessageConverter extends FastJsonHttpMessageConverter {
    @Override
    protected void writeInternal(Object object, HttpOutputMessage outputMessage) throws IOException {
        if (object instanceof FilterableValue) {
            outputMessage.getBody().write(((FilterableValue) object).toJson().getBytes(getFastJsonConfig().getCharset()));
            return;
        }
        super.writeInternal(object, outputMessage);
    }
}
