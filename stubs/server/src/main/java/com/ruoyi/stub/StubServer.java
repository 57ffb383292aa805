package com.ruoyi.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in server: one HTTP server on 127.0.0.1 standing in for the outside servers the
 * programs call, the workflow service, the system (users and dictionaries) service, the file
 * service and the kuaidi100 courier API. Users, roles, departments, dictionary entries, courier
 * accounts, companies and tracking records come from stub-data.json; what the programs send
 * (process instances, to-do tasks, files) is kept while it runs.
 */
public final class StubServer {

    private StubServer() {
    }

    /**
     * Starts a server on the given port (0: a free one) and returns the port it is bound to.
     */
    public static int start(int port) throws IOException {
        JSONObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        WorkflowHandler workflow = new WorkflowHandler();
        SystemHandler system = new SystemHandler(data);
        FileHandler files = new FileHandler(Files.createTempDirectory("stub-files"));
        CourierHandler courier = new CourierHandler(data.getJSONObject("courier"));
        Map<String, HttpHandler> routes = Map.ofEntries(
                Map.entry("/workflow/processInstanceInf/startProcessInstance", workflow::start),
                Map.entry("/workflow/processInstanceInf/setProcessVariables", workflow::setVariables),
                Map.entry("/workflow/undo-task/pushUndoTask", workflow::pushUndoTask),
                Map.entry("/user/", system::user),
                Map.entry("/role/authUser/allocatedList", system::allocatedList),
                Map.entry("/dict/data/type/", system::dictByType),
                Map.entry("/upload", files::upload),
                Map.entry("/files/", files::download),
                Map.entry("/poll/query.do", courier::query),
                Map.entry("/autonumber/auto", courier::autoNumber));
        routes.forEach((path, handler) -> server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                Http.json(exchange, 500, Map.of("code", 500, "msg", String.valueOf(e)));
            }
        }));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** Port: first argument, else -Dstub.port, else 9300. */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("stub.port", "9300");
        System.out.println("Stand-in server listening on 127.0.0.1:" + start(Integer.parseInt(port)));
    }
}
