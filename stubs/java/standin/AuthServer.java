// Stand-in for the LDAP auth server behind AuthApi (GET auth-firebase-user, Basic credentials -> Firebase custom token as plain text); checks stubs/data/users.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * users.json: [{login, password, uid, email, and optionally the flags below set to true, or
 * logonHours: [hours of the day (0-23) when logon is allowed]}]. Errors answer {"message": …}
 * with the texts SignInActivity maps.
 */
public final class AuthServer extends StubServer {
    private static final Map<String, String> FLAGS = new LinkedHashMap<>();
    static {
        FLAGS.put("locked", "account locked");
        FLAGS.put("disabled", "account disabled");
        FLAGS.put("accountExpired", "account expired");
        FLAGS.put("passwordExpired", "password expired");
        FLAGS.put("mustResetPassword", "user must reset password");
    }

    private AuthServer(int port) {
        super(port);
    }

    /** port 0 takes a free port. */
    public static AuthServer start(int port) {
        return new AuthServer(port);
    }

    public static void main(String[] args) {
        System.out.println("auth stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    @Override
    void handle(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        if (!"/auth-firebase-user".equals(path)) {
            send(ex, 404, message("not found"));
            return;
        }
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String credentials = "";
        if (header != null && header.startsWith("Basic ")) {
            try {
                credentials = new String(Base64.getDecoder().decode(header.substring("Basic ".length()).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) { // not Base64: treated like missing credentials
            }
        }
        int colon = credentials.indexOf(':');
        if (colon < 0) {
            send(ex, 401, message("invalid credentials"));
            return;
        }
        String login = credentials.substring(0, colon);
        JsonObject user = null;
        for (JsonElement u : read("/users.json").getAsJsonArray()) if (login.equals(str(u, "login"))) user = u.getAsJsonObject();
        if (user == null) {
            send(ex, 401, message("user not found"));
            return;
        }
        if (!credentials.substring(colon + 1).equals(str(user, "password"))) {
            send(ex, 401, message("invalid credentials"));
            return;
        }
        for (Map.Entry<String, String> flag : FLAGS.entrySet()) {
            if (user.has(flag.getKey()) && user.get(flag.getKey()).getAsBoolean()) {
                send(ex, 403, message(flag.getValue()));
                return;
            }
        }
        if (user.has("logonHours") && !user.getAsJsonArray("logonHours").contains(new JsonPrimitive(LocalTime.now().getHour()))) {
            send(ex, 403, message("not permitted to logon at this time"));
            return;
        }
        send(ex, 200, "text/plain; charset=utf-8", token(str(user, "uid"), str(user, "email")));
    }

    /** base64url({"alg":"none"}) . base64url({"uid":…,"email":…}) . (empty signature) */
    public static String token(String uid, String email) {
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", uid);
        payload.addProperty("email", email);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The header names alg none and the third part is left empty, so the token carries no
        // signature and only uid and email, unlike a real Firebase custom token, which is a JWT
        // signed with a service-account key that also carries issuer, subject, audience and issue
        // and expiry times.
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
