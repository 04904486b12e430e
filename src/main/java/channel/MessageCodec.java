/*
 * Converts values to and from UTF-8 JSON text held in byte buffers. encode turns maps, collections
 * and primitives into org.json types with JSONObject.wrap and serialises them. decode parses the
 * text back, and unwrap replaces JSON arrays, objects and NULL with ArrayList, HashMap and Java
 * null, recursing into nested values.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessageCodec {
    public static final MessageCodec INSTANCE = new MessageCodec();

    public ByteBuffer encode(Object message) {
        Object json = JSONObject.wrap(message);
        // A bare String is quoted so that it reads back as a string: unquoted, the text 42 would
        // decode as a number and true as a Boolean. A null message wraps to JSONObject.NULL and is
        // written as null.
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    public Object decode(ByteBuffer message) {
        try {
            // Consumes the buffer's remaining bytes; malformed text raises JSONException, which is
            // rethrown as IllegalArgumentException.
            return unwrap(new JSONTokener(BufferCodec.decode(message)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Example: the text {"a":[1,null]} becomes a HashMap whose key "a" maps to an ArrayList
     * holding 1 and null.
     */
    static Object unwrap(Object json) {
        if (json instanceof JSONArray array) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.opt(i)));
            }
            return list;
        }
        if (json instanceof JSONObject object) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(object.opt(key)));
            }
            return map;
        }
        // Numbers, booleans and strings pass through unchanged; only the NULL sentinel becomes
        // Java null.
        return json == JSONObject.NULL ? null : json;
    }
}
