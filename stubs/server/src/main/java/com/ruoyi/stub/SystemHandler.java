package com.ruoyi.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the system service (users, roles, departments and dictionaries), answering from the
 * users, roles, depts and dicts of stub-data.json. Answers are {code:200, msg, data} (paged lists:
 * {code:200, msg, total, rows}); code 500 and a msg when a user is not found.
 */
class SystemHandler {

    private final List<JSONObject> users;

    private final JSONArray roles;

    private final JSONArray depts;

    private final JSONArray dicts;

    SystemHandler(JSONObject data) {
        this.roles = data.getJSONArray("roles");
        this.depts = data.getJSONArray("depts");
        this.dicts = data.getJSONArray("dicts");
        this.users = data.getJSONArray("users").toJavaList(JSONObject.class).stream()
                .map(this::withDeptAndRoles)
                .sorted(Comparator.comparing(u -> u.getLong("userId")))
                .collect(Collectors.toList());
    }

    /** A user as answered: its fields plus its dept and roles. */
    private JSONObject withDeptAndRoles(JSONObject user) {
        JSONObject out = new JSONObject(user);
        out.put("dept", depts.stream().map(JSONObject.class::cast)
                .filter(d -> d.getString("deptId").equals(user.getString("deptId"))).findFirst().orElse(null));
        JSONArray roleIds = user.getJSONArray("roleIds");
        out.put("roles", roles.stream().map(JSONObject.class::cast)
                .filter(r -> roleIds.contains(r.getInteger("roleId"))).collect(Collectors.toList()));
        return out;
    }

    /** Users holding the role; a blank roleId or deptId does not filter. */
    private List<JSONObject> find(String deptId, String roleId) {
        Predicate<JSONObject> inDept = u -> deptId == null || deptId.isBlank() || deptId.equals(u.getString("deptId"));
        Predicate<JSONObject> inRole = u -> roleId == null || roleId.isBlank()
                || u.getJSONArray("roleIds").stream().anyMatch(r -> roleId.equals(String.valueOf(r)));
        return users.stream().filter(inDept.and(inRole)).collect(Collectors.toList());
    }

    /** GET /user/{id}, /user/getUserByRoleId?roleId=, /user/getUserList?deptId=&roleId= */
    void user(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring("/user/".length());
        Map<String, String> query = Http.query(exchange);
        if ("getUserByRoleId".equals(rest)) {
            Http.json(exchange, 200, ok(find(null, query.get("roleId"))));
        } else if ("getUserList".equals(rest)) {
            Http.json(exchange, 200, ok(find(query.get("deptId"), query.get("roleId"))));
        } else {
            JSONObject user = users.stream().filter(u -> u.getString("userId").equals(rest)).findFirst().orElse(null);
            Http.json(exchange, 200, user == null ? Map.of("code", 500, "msg", "user " + rest + " not found") : ok(user));
        }
    }

    /** GET /role/authUser/allocatedList?pageNum=&pageSize=&roleId= : one page of the role's users. */
    void allocatedList(HttpExchange exchange) throws IOException {
        Map<String, String> query = Http.query(exchange);
        int pageNum = Integer.parseInt(query.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        List<JSONObject> all = find(null, query.get("roleId"));
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "success");
        answer.put("total", all.size());
        answer.put("rows", all.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).collect(Collectors.toList()));
        Http.json(exchange, 200, answer);
    }

    /** GET /dict/data/type/{type}: the entries of one dictionary type in their sort order. */
    void dictByType(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestURI().getPath().substring("/dict/data/type/".length());
        Http.json(exchange, 200, ok(dicts.stream().map(JSONObject.class::cast)
                .filter(d -> type.equals(d.getString("dictType")))
                .sorted(Comparator.comparing(d -> d.getInteger("dictSort")))
                .collect(Collectors.toList())));
    }

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }
}
