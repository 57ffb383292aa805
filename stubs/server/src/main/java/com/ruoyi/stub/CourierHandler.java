package com.ruoyi.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stands in for the kuaidi100 courier-tracking API, answering from the accounts, companies and
 * tracking records under "courier" in stub-data.json. Both calls are POSTed as a form of
 * customer, param (JSON) and sign = upper-case MD5 hex of param + key + customer, and answer
 * {status:"200", message:"ok", ...}, or another status and a message.
 * POST /poll/query.do, param {com, num}: the record {nu, com, state, ischeck, data:[{time, context, location}]}.
 * POST /autonumber/auto, param {num}: data:[{comCode, id, noCount, noPre}], likeliest company first.
 */
class CourierHandler {

    private final JSONObject courier;

    CourierHandler(JSONObject courier) {
        this.courier = courier;
    }

    void query(HttpExchange exchange) throws IOException {
        JSONObject param = signedParam(exchange);
        if (param == null) {
            return;
        }
        String num = param.getString("num");
        String com = param.getString("com");
        JSONObject track = tracks().stream()
                .filter(t -> t.getString("num").equals(num) && (com == null || com.equals(t.getString("com"))))
                .findFirst().orElse(null);
        if (track == null) {
            Http.json(exchange, 404, answer("404", "no tracking record for " + com + " " + num));
            return;
        }
        JSONObject answer = answer("200", "ok");
        answer.put("nu", num);
        answer.put("com", track.getString("com"));
        answer.put("state", track.getString("state"));
        answer.put("ischeck", track.getString("ischeck"));
        answer.put("data", track.getJSONArray("data").stream().map(JSONObject.class::cast)
                .sorted(Comparator.comparing((JSONObject e) -> e.getString("time")).reversed())
                .collect(Collectors.toList()));
        Http.json(exchange, 200, answer);
    }

    void autoNumber(HttpExchange exchange) throws IOException {
        JSONObject param = signedParam(exchange);
        if (param == null) {
            return;
        }
        String num = param.getString("num").toUpperCase();
        List<JSONObject> tracks = tracks();
        // A company already holding this very number comes first, then the longer matching prefix.
        List<JSONObject> guesses = courier.getJSONArray("companies").stream().map(JSONObject.class::cast)
                .filter(c -> num.startsWith(c.getString("noPre").toUpperCase()))
                .sorted(Comparator.comparing((JSONObject c) -> tracks.stream().noneMatch(t ->
                                t.getString("num").equalsIgnoreCase(num) && t.getString("com").equals(c.getString("comCode"))))
                        .thenComparing(c -> -c.getString("noPre").length()))
                .map(c -> {
                    JSONObject guess = new JSONObject();
                    guess.put("comCode", c.getString("comCode"));
                    guess.put("id", c.getString("id"));
                    guess.put("noPre", c.getString("noPre"));
                    guess.put("noCount", tracks.stream().filter(t -> t.getString("com").equals(c.getString("comCode"))).count());
                    return guess;
                })
                .collect(Collectors.toList());
        JSONObject answer = answer("200", "ok");
        answer.put("data", guesses);
        Http.json(exchange, 200, answer);
    }

    private List<JSONObject> tracks() {
        return courier.getJSONArray("tracks").toJavaList(JSONObject.class);
    }

    /** The request's param once its customer and sign check out and it has a num; else answers and gives null. */
    private JSONObject signedParam(HttpExchange exchange) throws IOException {
        Map<String, String> form = Http.form(Http.body(exchange));
        String customer = form.get("customer");
        String param = form.get("param");
        JSONObject account = courier.getJSONArray("accounts").stream().map(JSONObject.class::cast)
                .filter(a -> a.getString("customer").equals(customer)).findFirst().orElse(null);
        if (account == null) {
            Http.json(exchange, 401, answer("401", "unknown customer " + customer));
            return null;
        }
        if (param == null || !md5(param + account.getString("key") + customer).equals(form.get("sign"))) {
            Http.json(exchange, 401, answer("401", "wrong sign"));
            return null;
        }
        JSONObject parsed = JSON.parseObject(param);
        if (parsed == null || parsed.getString("num") == null || parsed.getString("num").isBlank()) {
            Http.json(exchange, 400, answer("400", "param.num is required"));
            return null;
        }
        return parsed;
    }

    private static JSONObject answer(String status, String message) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
