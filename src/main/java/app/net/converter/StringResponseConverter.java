/*
 * Converter that reads a whole response body into a String. OkHttp's string() also closes the
 * body, so the body cannot be read again afterwards.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 处理string输出Converter
 */
public class StringResponseConverter implements Converter<ResponseBody, String> {

    public final StringConverterFactory factory;

    public StringResponseConverter(StringConverterFactory factory) {
        this.factory = factory;
    }

    @Override public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
