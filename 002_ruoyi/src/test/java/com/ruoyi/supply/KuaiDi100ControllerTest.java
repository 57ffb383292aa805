/*
 * Checks the courier lookup endpoints as a signed-in user: guessing the company of a tracking
 * number, and listing its tracking events, with an error answer for a number that no company
 * matches.
 */
package com.ruoyi.supply;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import org.junit.jupiter.api.Test;

class KuaiDi100ControllerTest extends ApiTestSupport {

    @Test
    void findKuaiDiCodeGuessesTheCompany() throws Exception {
        mockMvc.perform(signedIn(get("/kuaidi100/findKuaiDiCode")).param("orderId", "SF1300000000001"))
                .andExpect(jsonPath("$.code").value(200)).andExpect(jsonPath("$.data[0].comCode").value("shunfeng"));
    }

    @Test
    void findOrderAnswersTheEventsNewestFirstAndFailsOnUnknownNumbers() throws Exception {
        mockMvc.perform(signedIn(get("/kuaidi100/findOrder")).param("orderId", "SF1300000000001"))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[0].context").value("快件已签收，签收人：前台"))
                .andExpect(jsonPath("$.data[2].time").value("2024-03-01 09:10:00"));
        // An unrecognised number answers code 500 with the number echoed in the message.
        mockMvc.perform(signedIn(get("/kuaidi100/findOrder")).param("orderId", "ZZ999"))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("未能识别快递单号的快递公司: ZZ999"));
    }
}
