/*
 * Attaches property filters to JSON responses from endpoints annotated with @SerializeFilter.
 * Spring first asks supports whether the converter and method qualify, and only then calls
 * beforeBodyWrite. beforeBodyWrite wraps the body in a FilterableValue, and applyFilters builds a
 * PropertyFilterBuilder from the annotation's include and exclude lists. The filters are set on
 * that same wrapper, which is then returned as the body to write.
 */
package unnamed;

import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

@ControllerAdvice
@Order
public class FilterResponseAdvice implements ResponseBodyAdvice<Object> {

	/**
	 * The wrapper is kept in ret so that the object given filters in applyFilters is the same one
	 * handed back to Spring.
	 */
	@Override
	public FilterableValue beforeBodyWrite(Object body, MethodParameter returnType,
			MediaType selectedContentType, Class<? extends HttpMessageConverter<?>> converterType,
			ServerHttpRequest request, ServerHttpResponse response) {
		FilterableValue ret;
		applyFilters(ret=wrap(body), selectedContentType, returnType, request, response);
		return ret;
	}

	/**
	 * A body that is already a FilterableValue is returned as is, not wrapped twice; any other
	 * body, null included, gets a new wrapper.
	 */
	public final FilterableValue wrap(Object body) {
		if (body instanceof FilterableValue) {
			return (FilterableValue) body;
		}
		return new FilterableValue(body);
	}

	@Override
	public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
		// Both checks must pass; when this returns false Spring never calls beforeBodyWrite for
		// the response.
		return JsonMessageConverter.class.isAssignableFrom(converterType) &&
				// endpoint must be annotated with @SerializeFilter
				returnType.hasMethodAnnotation(SerializeFilter.class);
	}

	public void applyFilters(FilterableValue value, MediaType selectedContentType, MethodParameter methodParameter, ServerHttpRequest request, ServerHttpResponse response) {
		// The annotation is non-null on the path through beforeBodyWrite, since supports admitted
		// only annotated methods; a direct call for an unannotated method would fail here.
		SerializeFilter annotation = methodParameter.getMethodAnnotation(SerializeFilter.class);
		PropertyFilter[] includedFilters = annotation.include();
		PropertyFilter[] excludedFilters = annotation.exclude();
		PropertyFilterBuilder builder = new PropertyFilterBuilder();
		// Includes go through addInclude, while excludes go through forClass(...).exclude; all
		// includes are registered before any exclude.
		for (PropertyFilter propertyFilter : includedFilters) {
			builder.addInclude(propertyFilter.clazz(), propertyFilter.props());
		}
		for (PropertyFilter propertyFilter :  excludedFilters) {
			builder.forClass(propertyFilter.clazz()).exclude(propertyFilter.props());
		}
		value.setFilters(builder);
	}
}
