/*
 * Registers one springfox Docket that documents, in Swagger 2 form, the request handlers under the
 * com.ruoyi package on any path. EnableCustomSwagger2 imports it.
 */
package com.ruoyi.common.swagger.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * The API docs (springfox), served at /v2/api-docs, of the controllers under com.ruoyi.
 */
@Configuration
public class SwaggerAutoConfiguration {

    @Bean
    public Docket api() {
        // basePackage keeps only handlers in com.ruoyi classes, so framework handlers such as
        // Spring's error controller stay out of the docs.
        return new Docket(DocumentationType.SWAGGER_2)
                .select()
                .apis(RequestHandlerSelectors.basePackage("com.ruoyi"))
                .paths(PathSelectors.any())
                .build();
    }
}
