// Stand-in for the ERP HTTP service behind TradeApi (salesman, salesmanrights, partner/{id}, route, Price, Product, recommendedOrders, all); answers from stubs/data/erp/*.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Each endpoint reads erp/<endpoint>.json and filters it by the request's values: SalesManEmail
 * picks the salesman (erp/salesman.json), whose id owns partner points (defaultSalesmanId) and,
 * through them, routes; typepriceid picks the price list; user (all/) picks the partner points by
 * defaultSalesmanID. 404 {"message": …} where nothing matches.
 */
public final class ErpServer extends StubServer {

    private ErpServer(int port) {
        super(port);
    }

    /** port 0 takes a free port. */
    public static ErpServer start(int port) {
        return new ErpServer(port);
    }

    public static void main(String[] args) {
        System.out.println("ERP stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    @Override
    void handle(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String salesmanId = salesmanId(query.get("SalesManEmail"));
        JsonElement body = null;
        if (path.equals("/salesman")) {
            body = first(filter(array("salesman"), "id", Collections.singleton(salesmanId)));
        } else if (path.equals("/salesmanrights")) {
            body = first(filter(array("salesmanrights"), "salesmanid", Collections.singleton(salesmanId)));
        } else if (path.startsWith("/partner/")) {
            JsonArray points = filter(ownPoints(salesmanId), "id", Collections.singleton(path.substring("/partner/".length())));
            body = wrap("ArrayPartners", points);
        } else if (path.equals("/route")) {
            body = wrap("ArrayRoutes", filter(array("route"), "partnerid", values(ownPoints(salesmanId), "id")));
        } else if (path.equals("/Price")) {
            body = first(filter(array("Price"), "typeprice.id", Collections.singleton(query.get("typepriceid"))));
        } else if (path.equals("/Product") || path.equals("/recommendedOrders")) {
            body = read("/erp" + path + ".json");
        } else if (path.equals("/all") || path.equals("/all/")) {
            body = all(query.get("user"));
        }
        if (body == null) send(ex, 404, message("not found"));
        else send(ex, 200, body);
    }

    private static JsonArray array(String endpoint) {
        return read("/erp/" + endpoint + ".json").getAsJsonArray();
    }

    private static String salesmanId(String email) {
        JsonElement salesman = first(filter(array("salesman"), "email", Collections.singleton(email)));
        return salesman == null ? null : str(salesman, "id");
    }

    private static JsonArray ownPoints(String salesmanId) {
        return filter(array("partner"), "defaultSalesmanId", Collections.singleton(salesmanId));
    }

    private static JsonElement first(JsonArray items) {
        return items.size() > 0 ? items.get(0) : null;
    }

    private static JsonObject wrap(String key, JsonArray items) {
        if (items.size() == 0) return null;
        JsonObject o = new JsonObject();
        o.add(key, items);
        return o;
    }

    /** The "all" data set cut down to the partner points of one salesman and what hangs on them. */
    private static JsonObject all(String user) {
        JsonObject all = read("/erp/all.json").getAsJsonObject();
        JsonArray points = filter(all.getAsJsonArray("partner_points"), "defaultSalesmanID.value", Collections.singleton(user));
        if (points.size() == 0) return null;
        Set<String> ids = values(points, "id");
        all.add("partner_points", points);
        all.add("addresses", filter(all.getAsJsonArray("addresses"), "id", values(points, "addressId")));
        for (String key : new String[] {"agreements", "persons", "legal_entities"}) {
            all.add(key, filter(all.getAsJsonArray(key), "partnerPointId", ids));
        }
        all.add("person_positions", filter(all.getAsJsonArray("person_positions"), "personId", values(all.getAsJsonArray("persons"), "id")));
        return all;
    }
}
