// Stand-in for the device's OpenGL ES driver: a renderer that draws nothing.
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class NullGL {

    /**
     * A GL20 and GL10 whose calls do nothing and answer 0, false or null, except that shaders and
     * programs are created, compile and link, so libGDX's ShaderProgram accepts them, and each
     * texture gets a name of its own, as a driver gives it, so that a texture can be deleted.
     */
    public static Object create() {
        AtomicInteger textureNames = new AtomicInteger();
        return Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class, GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
                        // Every shader and program gets the name 1, whereas a driver gives each
                        // one a name of its own.
                        return 1;
                    }
                    if (name.equals("glGenTexture")) {
                        return textureNames.incrementAndGet();
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    } else if (type == int.class) {
                        return 0;
                    } else if (type == float.class) {
                        return 0f;
                    } else if (type == long.class) {
                        return 0L;
                    }
                    return null;
                });
    }
}
