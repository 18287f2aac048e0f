package weatherserver;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;

/**
 * 替身（stand-in）：OpenWeatherMap data/2.5 服务器的本机替身，只用于运行和测试。
 * 应用经 JVM 的 http.proxyHost/http.proxyPort 访问它；城市表是它自己的。
 */
public class WeatherServer implements HttpHandler {

    /** id,名称,国家,纬度,经度,温度,天气 */
    static final String[] CITIES = {"2643743,London,GB,51.5,-0.1,12,rain", "2643123,Londonderry,GB,55,-7.3,9,mist"};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new WeatherServer());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The real OpenWeatherMap service rejects a missing or invalid appid with 401. This stub
        // ignores the key and answers every request.
        URI uri = exchange.getRequestURI();
        String query = "&" + URLDecoder.decode(uri.getRawQuery(), "UTF-8") + "&";
        boolean find = uri.getPath().endsWith("find");
        String list = "";
        String body = find ? "" : null;
        double best = 1e9;
        for (String row : CITIES) {
            String[] c = row.split(",");
            String city = "{'id':" + c[0] + ",'name':'" + c[1] + "','sys':{'country':'" + c[2] + "'}}";
            if (find && query.contains("&q=")) {
                // 名称前缀，不分大小写
                if (c[1].toLowerCase().startsWith(param(query, "q").toLowerCase())) {
                    body += (body.isEmpty() ? "" : ",") + city;
                }
            } else if (find) {
                // 最近的城市
                double d = Math.hypot(Double.parseDouble(c[3]) - Double.parseDouble(param(query, "lat")),
                    Double.parseDouble(c[4]) - Double.parseDouble(param(query, "lon")));
                body = d < best ? city : body;
                best = Math.min(d, best);
            } else if (c[0].equals(param(query, "id")) && uri.getPath().endsWith("weather")) {
                body = "{'coord':{},'sys':{},'wind':{},'clouds':{},'weather':[{'description':'" + c[6]
                    + "'}],'main':{'temp':" + c[5] + "},'name':'" + c[1] + "'}";
            } else if (c[0].equals(param(query, "id"))) {
                // 每天升温1度，最低最高各差3度
                for (int i = 0, t = Integer.parseInt(c[5]); i < Integer.parseInt(param(query, "cnt")); i++, t++) {
                    list += (i > 0 ? "," : "") + "{'dt':" + 86400 * i + ",'clouds':0,'speed':0,'deg':0,'pressure':0,"
                        + "'humidity':0,'temp':{'day':" + t + ",'night':0,'eve':0,'morn':0,'min':" + (t - 3)
                        + ",'max':" + (t + 3) + "},'weather':[{'description':'" + c[6] + "'}]}";
                }
                body = "{'city':{'name':'" + c[1] + "','coord':{'lat':" + c[3] + ",'lon':" + c[4]
                    + "},'country':'" + c[2] + "','population':0},'list':[" + list + "]}";
            }
        }
        byte[] bytes = (find ? "{'list':[" + body + "]}" : body + "").replace('\'', '"').getBytes("UTF-8");
        // 不保持连接，代理设置每次生效
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(null == body ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String param(String query, String name) {
        String rest = query.substring(query.indexOf("&" + name + "=") + name.length() + 2);
        return rest.substring(0, rest.indexOf('&'));
    }
}
