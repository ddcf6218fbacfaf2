package r9;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stand-in: Gson's TypeToken under an obfuscated name; getType() is the type argument a subclass gives it (Gson's TypeToken takes direct subclasses only). */
public abstract class a_2<T> {
    public Type getType() {
        Type arg = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return TypeToken.get(arg).getType();
    }
}
