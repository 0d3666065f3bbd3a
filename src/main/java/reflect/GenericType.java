package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed with a type argument; type is that argument, kept past erasure. */
public abstract class GenericType<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
