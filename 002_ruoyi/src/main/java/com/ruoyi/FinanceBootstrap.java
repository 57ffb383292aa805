/*
 * Starts the Spring Boot service, which registers with service discovery, enables the project's
 * Swagger and Feign client setup, and scans components under this package.
 */
package com.ruoyi;

import com.ruoyi.common.security.annotation.EnableRyFeignClients;
import com.ruoyi.common.swagger.annotation.EnableCustomSwagger2;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

@EnableDiscoveryClient
@EnableCustomSwagger2
@EnableRyFeignClients
@SpringBootApplication
public class FinanceBootstrap {
    public static void main(String[] args) {
        SpringApplication.run(FinanceBootstrap.class, args);
        // Runs only after run returns, meaning the context has started, so the banner marks a
        // successful startup.
        System.out.println("(♥◠‿◠)ﾉﾞ  远航业务服务模块启动成功");
    }
}
