/*
 * Converter that turns a String parameter into a request body typed with the factory's text/plain
 * media type, so the string is sent as-is instead of as a JSON string literal.
 */
package app.net.converter;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 处理String形式输入的Converter
 */
public class StringRequestConverter implements Converter<String, RequestBody> {

    public final StringConverterFactory factory;

    public StringRequestConverter(StringConverterFactory factory) {
        this.factory = factory;
    }

    @Override public RequestBody convert(String value) {
        return RequestBody.create(StringConverterFactory.getMediaType(), value);
    }
}
