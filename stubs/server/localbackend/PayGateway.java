// Stands in for the payment gateway's REST host (data.api.TokenApiClient's base, set with -Dznap.gateway.base):
// the saved-card payment "tokenized_transaction_prepare/" (a form post) is a billing call, and no payment can be
// made here, so every request is answered as declined, never paid: response_code other than "100", the order id
// as transaction id, result "Declined" (as the stand-in of the gateway SDK's card screen answers).
package localbackend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class PayGateway {

    /** Starts the stand-in on a free port of 127.0.0.1 and returns its base URL (ends in "/"). */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apiv3/tokenized_transaction_prepare/", ex -> {
            String orderId = "";
            for (String pair : new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
                if (pair.startsWith("order_id=")) orderId = URLDecoder.decode(pair.substring(9), "UTF-8");
            }
            byte[] out = LocalBackend.GSON.toJson(LocalBackend.json("response_code", "400", "result", "Declined",
                    "transaction_id", orderId)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/apiv3/";
    }
}
