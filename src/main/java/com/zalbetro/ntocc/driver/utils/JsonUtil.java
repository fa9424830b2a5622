/*
 * Converts between JSON and Java objects with Gson. json2Bean reads any generic type described by
 * a TypeToken, objectToString serializes an object, and stringToList turns a JSON array into a
 * list of one element class. Each method builds its own Gson instance.
 */
package com.zalbetro.ntocc.driver.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    static Gson gson = new Gson();

    /**
     * Any parse failure is caught and returns null, so callers must check for null.
     */
    public static <T> T json2Bean(String json, TypeToken<T> type) {
        Gson gson = new GsonBuilder().create();
        try {
            return gson.fromJson(json, type.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> String objectToString(T obj) {
        Gson gson = new Gson();  //将java对象转换为json字符串
        String json = gson.toJson(obj);
        return json;
    }

    /**
     * Unlike json2Bean, this method throws on failure; input that isn't a JSON array makes
     * getAsJsonArray throw. Each element is converted with cls, keeping array order.
     */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }
}
