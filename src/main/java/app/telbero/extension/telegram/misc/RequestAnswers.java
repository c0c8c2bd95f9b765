package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Answers a request the extension kept from the network, through the host's callback for it
 * (a {@code RequestDelegate}: {@code run(response, error)}), so whoever sent it isn't left
 * waiting. The callback's own {@code run} method is found by reflection, since the host's names
 * differ between builds; its second parameter is the host's error type ({@code TLRPC.TL_error},
 * fields {@code code} and {@code text}).
 */
public final class RequestAnswers {

    private RequestAnswers() {
    }

    /**
     * Hands {@code callback} an error with {@code code} and {@code text}, and no response.
     *
     * @return false when {@code callback} has no {@code run(response, error)} method.
     */
    public static boolean error(@Nullable Object callback, int code, String text)
            throws ReflectiveOperationException {
        Method run = run(callback, null);
        if (run == null) return false;
        Class<?> errorType = run.getParameterTypes()[1];
        Constructor<?> make = errorType.getDeclaredConstructor();
        make.setAccessible(true);
        Object error = make.newInstance();
        HostNames.field(errorType, "code").setInt(error, code);
        HostNames.field(errorType, "text").set(error, text);
        run.invoke(callback, null, error);
        return true;
    }

    /**
     * Hands {@code callback} {@code response}, and no error.
     *
     * @return false when {@code callback} has no {@code run(response, error)} method that takes it.
     */
    public static boolean success(@Nullable Object callback, @Nullable Object response)
            throws ReflectiveOperationException {
        Method run = run(callback, response);
        if (run == null) return false;
        run.invoke(callback, response, null);
        return true;
    }

    /** The callback's public two-argument {@code run} whose first parameter takes [response]. */
    @Nullable
    private static Method run(@Nullable Object callback, @Nullable Object response) {
        if (callback == null) return null;
        for (Method method : callback.getClass().getMethods()) {
            if (!HostNames.named(method, "run") || Modifier.isStatic(method.getModifiers())) continue;
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != 2 || parameters[0].isPrimitive() || parameters[1].isPrimitive()) {
                continue;
            }
            if (response != null && !parameters[0].isInstance(response)) continue;
            method.setAccessible(true);
            return method;
        }
        return null;
    }
}
