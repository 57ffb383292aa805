/*
 * Starts the Spring Boot service. The annotations switch on service discovery, a custom Swagger
 * document and Feign client interfaces, and main hands control to SpringApplication.
 */
package com.ruoyi;

import com.ruoyi.common.security.annotation.EnableRyFeignClients;
import com.ruoyi.common.swagger.annotation.EnableCustomSwagger2;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

//spring启动类（用法除了namespace其他跟springboot一样）
@EnableDiscoveryClient//启用服务发现客户端
@EnableCustomSwagger2//自定义api文档
@EnableRyFeignClients//feign客户端服务接口
@SpringBootApplication//spring项目
public class ProjectBootstrap {
    //main函数
    public static void main(String[] args) {
        SpringApplication.run(ProjectBootstrap.class, args);
        // Runs only after run returns, that is, once the context has started; a failed start
        // throws before this line.
        System.out.println("(♥◠‿◠)ﾉﾞ  云帆业务服务模块启动成功");
    }
}
