// Stands in for Minecraft's Component: a literal text, or a key looked up in the en_us lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public record Component(String text, boolean translatable) {

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }

    public String getString() {
        // This stub reads only the lang file of the key's first dotted part, while Minecraft uses
        // its loaded language.
        String lang = "/assets/" + text.split("\\.")[0] + "/lang/en_us.json";
        try (InputStream in = translatable ? Component.class.getResourceAsStream(lang) : null) {
            JsonObject texts = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            return texts.has(text) ? texts.get(text).getAsString() : text;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
