/*
 * Registers one plain RestTemplate bean in the Spring context so other components can have it
 * injected.
 */
package com.ruoyi.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {


    @Bean
    RestTemplate restTemplate() {
        return new RestTemplate();
    }

}
