/*
 * Retrofit converter factory that sends and receives bodies declared exactly as String as plain
 * text and delegates every other type to a Gson converter factory. Each String converter keeps a
 * reference back to this factory.
 */
package app.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 处理String形式输入输出的纯文本数据
 */
public class StringConverterFactory extends Converter.Factory {

    /**
     * The media type carries no charset, so OkHttp falls back to its default charset when encoding
     * the string.
     */
    public static final MediaType textPlain = MediaType.parse("text/plain");

    /**
     * There is one Gson factory per instance, and it handles all non-String types.
     */
    public GsonConverterFactory gsonFactory = GsonConverterFactory.create();

    public static MediaType getMediaType() {
        return textPlain;
    }

    public StringConverterFactory() {

    }

    @Override
    public Converter<?,RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations, Retrofit retrofit){
        // The match is exact on String.class, so a type such as List<String> still goes to Gson.
        if (String.class.equals(type)) {
            return new StringRequestConverter(this);
        }
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                    Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringResponseConverter(this);
        }
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
