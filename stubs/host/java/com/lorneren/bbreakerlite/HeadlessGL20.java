// Stand-in for the phone's GPU on the headless backend: a GL20 that draws nothing. It hands out
// non-zero handles and reports every shader compiled and every program linked, so that SpriteBatch,
// ShaderProgram and Texture run; every other call answers zero, false or an empty string.
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class HeadlessGL20 {

	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						IntBuffer params = (IntBuffer) args[2];
						boolean status = (Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS;
						params.put(params.position(), status ? 1 : 0);
						return null;
					}
					if (name.startsWith("glGen") && args.length == 2) {
						IntBuffer handles = (IntBuffer) args[1];
						// Every glGen call writes 1 at the buffer's position, so all generated
						// handles are 1, unlike real GL, which hands out distinct names.
						handles.put(handles.position(), 1);
						return null;
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					if (type == String.class) return "";
					return null;
				});
	}
}
