/*
 * Tests the project-contract endpoints with the helpers of ContractTestSupport, such as postJson,
 * data, key, jdbc and the row and delete checks. create() posts a contract with the given number,
 * name and status and one row for each part table in PARTS, and answers the id the create call
 * returns. Tests then check contract numbering, workflow start, listing and lookup, supplementary
 * numbering, export and detail. They also check update, stored task ids, delete, and how two
 * callback endpoints map approval results onto the contract and form statuses.
 */
package com.ruoyi.contract;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ContractProjectControllerTest extends ContractTestSupport {

    /**
     * The nine child tables, as the database names them, that each get one row from create().
     * assertRows and assertDeletes walk this list.
     */
    private static final String[] PARTS = {"contract_detail", "contract_business_information", "contract_file",
            "contract_package_sales", "contract_projecy_construction", "contract_projecy_tariff_standards",
            "contract_revenue_sharing", "contract_settlement_information", "contract_total_price"};

    /** Creates a project contract with one row of every part; answers its id. */
    private String create(String no, String name, String status) throws Exception {
        // customerCode is set to the name, so lookup by project code can use the name. The end
        // date 2025-03-04 is stored as contract_end_time.
        return data(postJson("/contractproject/createContractProject", "{'contractDTO':{'contractStatus':'" + status + "'},"
                + "'contractDetailDTO':{'contractNo':'" + no + "','contractName':'" + name + "','customerCode':'" + name
                + "','contractSigningDate':'2024-03-05','contactsEndTime':'2025-03-04'},"
                + "'contractProjecyConstructionDTO':{'signedRooms':'12'},'listContractProjecyTariffStandardsDTOS':[{}],"
                + "'listContractPackageSalesDTOS':[{'packageName':'A'}],'contractSettlementInformationDTO':{'settlementCycle':'月'},"
                + "'listContractBusinessInformationDTOS':[{'broadbandCount':3}],'contractTotalPriceDTO':{},"
                + "'contractRevenueSharingDTO':{},'listContractFileDTOS':[{}]}"));
    }

    @Test
    void contractNumberIsUnitTypeDateAndLiveCountSkippingHeldSuffixes() throws Exception {
        // An earlier contract that is deleted later, to show that numbering skips suffixes already
        // held.
        String earlier = create(key(), key(), "2");
        String body = "{'ourContractingUnit':'示例签约单位','contractType':'宽带采购合同','contractSigningTime':'2024-03-05'}";
        // The expected suffix starts at the number of status-0 contracts plus one. It then rises
        // while any contract_no ends in it. With 41 such contracts it tries 0042, and moves to
        // 0043 if some number already ends in 0042.
        int next = jdbc.queryForObject("select count(*) from contract where status = 0", Integer.class) + 1;
        while (jdbc.queryForObject("select count(*) from contract where contract_no like ?", Integer.class, "%" + String.format("%04d", next)) > 0) {
            next++;
        }
        String number = data(postJson("/contractproject/getContractNumber", body));
        // The unit and type become the fixed letter prefix shown, followed by the signing date
        // 20240305 and the four-digit suffix.
        assertThat(number).isEqualTo("SLQYDWKDCGHT20240305" + String.format("%04d", next));
        // A new contract now holds the answered number, so its suffix is taken.
        jdbc.update("update contract set contract_no = ? where id = ?", number, create(key(), key(), "2"));
        assertDeletes("/contractproject/delete/", earlier);
        // After the earlier contract is deleted, the next answer must not repeat the number now
        // held.
        assertThat(data(postJson("/contractproject/getContractNumber", body))).isNotEqualTo(number);
        // Without contractType the call fails with code -1 and the message 合同类型.
        postJson("/contractproject/getContractNumber", "{'ourContractingUnit':'示例签约单位','contractSigningTime':'2024-03-05'}")
                .andExpect(jsonPath("$.code").value(-1)).andExpect(jsonPath("$.msg").value("合同类型"));
    }

    @Test
    void createSavesEveryPartAndStartsItsWorkflow() throws Exception {
        String id = create(key(), key(), "2");
        assertRows(id, 1, PARTS);
        Map<String, Object> row = contract(id);
        // A first contract under its number gets supplementary number "0". It also gets category
        // project, record status 0, creator 2 and the sent end date as text.
        assertThat(row).containsEntry("contract_category", "project").containsEntry("contract_status", "2")
                .containsEntry("status", 0).containsEntry("create_id", 2L).containsEntry("contract_end_time", "2025-03-04")
                .containsEntry("contract_supplementary_signature_number", "0");
        assertThat(row.get("process_inst_id")).isNotNull();
    }

    @Test
    void workflowStartsOnlyForStatusesIn72() throws Exception {
        // Status "3" still saves the parts but starts no process, unlike status "2" in the
        // previous test.
        String id = create(key(), key(), "3");
        assertThat(rows("contract_detail", id)).isEqualTo(1);
        assertThat(contract(id).get("process_inst_id")).isNull();
    }

    @Test
    void listPageFiltersByNameAndStatusName() throws Exception {
        String name = key();
        String id = create(key(), name, "2");
        // The list filters by the status name 审核中, which status "2" is shown as. The name 正常 finds
        // nothing.
        page("/contractproject/getContractProjectsListPage", "'contractName':'" + name + "','contractStatus':'审核中'")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(id))
                .andExpect(jsonPath("$.data.data[0].contractStatus").value("审核中"));
        page("/contractproject/getContractProjectsListPage", "'contractName':'" + name + "','contractStatus':'正常'")
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void contractsOfAProjectCode() throws Exception {
        String code = key();
        String id = create(key(), code, "2");
        // The project code matches the customerCode set from the name. The answer field is spelled
        // contactId.
        mockMvc.perform(signedIn(get("/contractproject/getContractByProjectCode")).param("projectCode", code))
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].contactId").value(id));
    }

    @Test
    void supplementaryContractsAreNumberedByContractNo() throws Exception {
        // Two contracts sharing one contract number get supplementary numbers "0" and "1", in
        // either order.
        String no = key();
        create(no, key(), "2");
        create(no, key(), "2");
        mockMvc.perform(signedIn(get("/contractproject/getSupplementarySignatureContract")).param("contractNo", no))
                .andExpect(jsonPath("$.data[*].contractSupplementarySignatureNumber", containsInAnyOrder("0", "1")));
    }

    @Test
    void exportIsAnXlsxOfTheListedContracts() throws Exception {
        String name = key();
        create(key(), name, "2");
        // The export row shows the name, the status name and the category label 项目合同.
        assertThat(exportedRows(postJson("/contractproject/exportContractProjectsList", "{'contractName':'" + name + "'}")))
                .singleElement().asList().contains(name, "审核中", "项目合同");
    }

    @Test
    void detailHasEveryPart() throws Exception {
        String name = key();
        String id = create(key(), name, "2");
        // Every part comes back, and the child parts' contactId points at the contract.
        mockMvc.perform(signedIn(get("/contractproject/getContractProjectHandleDTOById")).param("id", id))
                .andExpect(jsonPath("$.data.contractDTO.id").value(id))
                .andExpect(jsonPath("$.data.contractDetailDTO.contractName").value(name))
                .andExpect(jsonPath("$.data.listContractBusinessInformationDTOS[0].broadbandCount").value(3))
                .andExpect(jsonPath("$.data.contractProjecyConstructionDTO.signedRooms").value("12"))
                .andExpect(jsonPath("$.data.listContractProjecyTariffStandardsDTOS[0].contactId").value(id))
                .andExpect(jsonPath("$.data.contractRevenueSharingDTO.contactId").value(id))
                .andExpect(jsonPath("$.data.contractSettlementInformationDTO.settlementCycle").value("月"))
                .andExpect(jsonPath("$.data.listContractPackageSalesDTOS[0].packageName").value("A"))
                .andExpect(jsonPath("$.data.contractTotalPriceDTO.contactId").value(id))
                .andExpect(jsonPath("$.data.listContractFileDTOS", hasSize(1)));
    }

    @Test
    void updateRewritesTheContractAndReplacesItsParts() throws Exception {
        String no = key();
        String id = create(no, key(), "2");
        // Only the detail and two empty package rows are sent. The name and status change, the
        // packages become two, and business-information rows drop to none, so parts not sent are
        // cleared.
        postJson("/contractproject/updateContractProject", "{'contractDTO':{'id':'" + id + "','contractStatus':'1'},"
                + "'contractDetailDTO':{'contractNo':'" + no + "','contractName':'改名'},'listContractPackageSalesDTOS':[{},{}]}")
                .andExpect(jsonPath("$.data").value(true));
        assertThat(contract(id)).containsEntry("contract_name", "改名").containsEntry("contract_status", "1");
        assertThat(rows("contract_package_sales", id)).isEqualTo(2);
        assertThat(rows("contract_business_information", id)).isZero();
        // An id of -1 matches no contract and answers false.
        postJson("/contractproject/updateContractProject", "{'contractDTO':{'id':-1},'contractDetailDTO':{}}")
                .andExpect(jsonPath("$.data").value(false));
    }

    @Test
    void workflowTaskIdIsStored() throws Exception {
        String id = create(key(), key(), "2");
        // The workflow form task id is stored as sent.
        postJson("/contractproject/updateContractFromTaskId", "{'id':'" + id + "','contractFormTaskId':'task-7'}")
                .andExpect(jsonPath("$.data").value(true));
        assertThat(contract(id)).containsEntry("contract_form_task_id", "task-7");
    }

    @Test
    void deleteRemovesTheContractAndItsParts() throws Exception {
        // Deleting must remove the contract and the rows of every part.
        assertDeletes("/contractproject/delete/", create(key(), key(), "2"), PARTS);
    }

    /**
     * Sends approveStatus as a string inside taskVariables, with the contract id as businessKey,
     * and expects success.
     */
    private void callBack(String url, String id, String event, String approveStatus) throws Exception {
        postJson(url, "{'event':'" + event + "','body':{'businessKey':'" + id + "','taskVariables':{'approveStatus':'" + approveStatus + "'}}}")
                .andExpect(jsonPath("$.data").value("success"));
    }

    /**
     * Both the contract status and the form status are checked, as the callbacks set them
     * together.
     */
    private void assertStatus(String id, String contractStatus, String formStatus) {
        assertThat(contract(id)).containsEntry("contract_status", contractStatus).containsEntry("contract_form_status", formStatus);
    }

    @Test
    void callBackAllRejectsOrPutsUnderReview() throws Exception {
        String id = create(key(), key(), "2");
        // On this endpoint a reject (2) gives 7/7 and an approve (1) puts it back under review at
        // 2/2.
        callBack("/contractproject/workFromCallBackProjectContractAll", id, "TASK_COMPLETED", "2");
        assertStatus(id, "7", "7");
        callBack("/contractproject/workFromCallBackProjectContractAll", id, "TASK_COMPLETED", "1");
        assertStatus(id, "2", "2");
    }

    @Test
    void callBackApprovesRejectsOrCancels() throws Exception {
        String id = create(key(), key(), "2");
        String url = "/contractproject/workFromCallBackProjectContract";
        // On this endpoint an approve gives 0/0, a reject 7/7, and a cancelled process returns
        // both to 0.
        callBack(url, id, "TASK_COMPLETED", "1");
        assertStatus(id, "0", "0");
        callBack(url, id, "TASK_COMPLETED", "2");
        assertStatus(id, "7", "7");
        callBack(url, id, "PROCESS_CANCELLED", "");
        assertStatus(id, "0", "0");
    }
}
