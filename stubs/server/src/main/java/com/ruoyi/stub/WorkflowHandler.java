/*
 * Keeps workflow state in memory while the server runs: started process instances by id, with
 * variables merged in by later calls, and pushed to-do tasks in a list. One counter starting at
 * 1000 numbers both instances and tasks, so the first id given out is 1001.
 */
package com.ruoyi.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the workflow service: starts process instances (answering their id), sets process
 * variables on a started instance, and keeps pushed to-do tasks. Answers carry code "0" on success,
 * another code and a msg otherwise.
 */
class WorkflowHandler {

    private final AtomicLong ids = new AtomicLong(1000);

    private final Map<String, JSONObject> instances = new ConcurrentHashMap<>();

    private final List<JSONObject> tasks = new ArrayList<>();

    /** POST startProcessInstance: the body is the process to start. */
    void start(HttpExchange exchange) throws IOException {
        JSONObject body = JSON.parseObject(Http.body(exchange));
        if (body == null) {
            body = new JSONObject();
        }
        for (String field : new String[]{"processDefinitionKey", "businessKey"}) {
            if (body.getString(field) == null || body.getString(field).isBlank()) {
                Http.json(exchange, 200, fail(field + " is required"));
                return;
            }
        }
        JSONObject instance = new JSONObject(body);
        instance.put("id", String.valueOf(ids.incrementAndGet()));
        if (instance.get("variables") == null) {
            instance.put("variables", new JSONObject());
        }
        instances.put(instance.getString("id"), instance);
        Http.json(exchange, 200, ok(instance));
    }

    /** POST setProcessVariables?processInstanceId=: the body is a map of variables for that instance. */
    void setVariables(HttpExchange exchange) throws IOException {
        String instanceId = Http.query(exchange).get("processInstanceId");
        JSONObject variables = JSON.parseObject(Http.body(exchange));
        if (variables == null) {
            variables = new JSONObject();
        }
        JSONObject instance = instanceId == null ? null : instances.get(instanceId);
        if (instance == null) {
            Http.json(exchange, 200, fail("process instance " + instanceId + " not found"));
            return;
        }
        synchronized (instance) {
            JSONObject kept = instance.getJSONObject("variables");
            kept.putAll(variables);
            instance.put("variables", kept);
        }
        Http.json(exchange, 200, ok(instance));
    }

    /** POST pushUndoTask: keeps the task for its receivers. */
    void pushUndoTask(HttpExchange exchange) throws IOException {
        JSONObject task = JSON.parseObject(Http.body(exchange));
        if (task == null || task.getString("businessKey") == null) {
            Http.json(exchange, 200, fail("businessKey is required"));
            return;
        }
        if (task.getJSONArray("receiverIds") == null || task.getJSONArray("receiverIds").isEmpty()) {
            Http.json(exchange, 200, fail("receiverIds is required"));
            return;
        }
        task.put("id", String.valueOf(ids.incrementAndGet()));
        synchronized (tasks) {
            tasks.add(task);
        }
        Http.json(exchange, 200, ok(task));
    }

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", "0");
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", "1");
        answer.put("msg", msg);
        return answer;
    }
}
