/*
 * Reads GLSL source from a raw resource and compiles it into an OpenGL ES 2.0 shader object,
 * returning its handle. Both methods take the same steps: read the text line by line, create a
 * shader of the given type, upload and compile it, then check the status. A read error returns 0,
 * while a failed create or compile throws. GL calls need a current context, so these must run on a
 * thread that has one.
 */
package graphics.gl;

import android.content.Context;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ShaderLoader {
    public static int loadShader(@NonNull Context context, int type, int resId) throws RuntimeException {
        // load shader from res/raw folder
        InputStream inputStream = context.getResources().openRawResource(resId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder shaderSource = new StringBuilder();
        String line;
        try (bufferedReader) {
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line ends; adding '\n' back keeps lines apart, so preprocessor
                // directives and // comments end where they should.
                shaderSource.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 0 is never a valid shader handle, so callers can test for it.
            return 0;
        }
        String shaderCode = shaderSource.toString();
        // compile shader
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when it fails, for example with no current context or an
        // invalid type.
        if (shader == 0) {
            throw new RuntimeException("Failed to create shader");
        }
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        // check shader compile status
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A zero status means compilation failed. The log is read before the shader is deleted,
        // because deleting frees it, and the log becomes the exception message.
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException(log);
        }
        return shader;
    }

    /**
     * Takes the same steps as loadShader: it returns 0 on a read error and throws on a create or
     * compile failure.
     */
    public static int loadShaderFromResource(@NonNull Context context, int type, int resId) throws RuntimeException {
        // load shader from res/raw folder
        InputStream inputStream = context.getResources().openRawResource(resId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder shaderSource = new StringBuilder();
        String line;
        try (bufferedReader) {
            while ((line = bufferedReader.readLine()) != null) {
                shaderSource.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        String shaderCode = shaderSource.toString();
        // compile shader
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            throw new RuntimeException("Failed to create shader");
        }
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        // check shader compile status
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException(log);
        }
        return shader;
    }

}
