package backend;

import com.google.gson.JsonObject;

import static backend.State.intOf;
import static backend.State.str;

/**
 * Areas of the seed: provinces (level 1), cities (2) and counties (3), each with its parent.
 */
class Areas {

    static JsonObject find(State s, int id) {
        return id == 0 ? null : s.find("areas", "value", id);
    }

    /** Sets side+"ProvinceId/Name", side+"CityId/Name", side+"CountyId/Name" for the area id. */
    static void fill(State s, JsonObject into, String side, int id) {
        String[] levels = {null, "Province", "City", "County"};
        JsonObject a = find(s, id);
        while (a != null) {
            String level = levels[intOf(a, "level", 1)];
            into.addProperty(side + level + "Id", intOf(a, "value", 0));
            into.addProperty(side + level + "Name", str(a, "name"));
            a = find(s, intOf(a, "parent", 0));
        }
    }
}
