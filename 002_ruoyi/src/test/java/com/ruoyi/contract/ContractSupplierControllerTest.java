package com.ruoyi.contract;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class ContractSupplierControllerTest extends ContractTestSupport {

    /**
     * The ten part tables a supplier contract owns, named as in the schema, each keyed by
     * contact_id.
     */
    private static final String[] PARTS = {"contract_detail", "contract_file", "contract_settlement_information",
            "contract_suppline_regular_broadband", "contract_suppline_a_dedicated_line", "contract_suppline_other",
            "contract_suppline_application_information", "contract_suppline_basic_broadband_information",
            "contract_suppline_account_opening_information", "contract_suppline_tariff_information"};

    /** Creates a supplier contract with one row of every part; answers its id. */
    private String create(String no, String name) throws Exception {
        // One element per list, so each part table holds one row. The supplier name is stored on
        // the contract row itself.
        return data(postJson("/contractsupplier/createContractSuppline", "{'contractDTO':{'contractStatus':'2'},"
                + "'contractDetailDTO':{'contractNo':'" + no + "','contractName':'" + name + "','supplier':'供应商甲',"
                + "'contactsEndTime':'2025-03-04'},'listContractSupplineRegularBroadbandDTOS':[{}],"
                + "'listContractSupplineADedicatedLineDTOS':[{'broadbandType':'A类'}],'listContractSupplineOtherDTOS':[{}],"
                + "'contractSupplineApplicationInformation':{'projectName':'项目X'},"
                + "'listContractSupplineApplicationInformationDTOS':[{'operator':'电信'}],"
                + "'contractSupplineAccountOpeningInformation':{'primaryUsername':'u1'},"
                + "'listContractSupplineTariffInformationDTOS':[{}],'contractSettlementInformationDTO':{'settlementCycle':'年'},"
                + "'listContractFileDTOS':[{}]}"));
    }

    @Test
    void createSavesEveryPartAndStartsItsWorkflow() throws Exception {
        String id = create(key(), key());
        assertRows(id, 1, PARTS);
        Map<String, Object> row = contract(id);
        // Supplier contracts are stored with category "suppline".
        assertThat(row).containsEntry("contract_category", "suppline").containsEntry("supplier", "供应商甲")
                .containsEntry("contract_status", "2").containsEntry("status", 0);
        assertThat(row.get("process_inst_id")).isNotNull();
    }

    @Test
    void listPageShowsSupplierContractsOnly() throws Exception {
        String name = key();
        String id = create(key(), name);
        page("/contractsupplier/getContractSupplierListPage", "'contractName':'" + name + "'")
                .andExpect(jsonPath("$.data.data[*].id", contains(id)));
        page("/contractproject/getContractProjectsListPage", "'contractName':'" + name + "'").andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void exportIsAnXlsxOfTheListedContracts() throws Exception {
        String name = key();
        create(key(), name);
        assertThat(exportedRows(postJson("/contractsupplier/exportContractSupplineList", "{'contractName':'" + name + "'}")))
                .singleElement().asList().contains(name, "供应商甲", "供应商合同");
    }

    @Test
    void detailHasEveryPart() throws Exception {
        String name = key();
        String id = create(key(), name);
        mockMvc.perform(signedIn(get("/contractsupplier/getContractSupplineHandleDTOById")).param("id", id))
                .andExpect(jsonPath("$.data.contractDTO.id").value(id))
                .andExpect(jsonPath("$.data.contractDetailDTO.contractName").value(name))
                .andExpect(jsonPath("$.data.listContractSupplineRegularBroadbandDTOS[0].contactId").value(id))
                .andExpect(jsonPath("$.data.listContractSupplineADedicatedLineDTOS[0].broadbandType").value("A类"))
                .andExpect(jsonPath("$.data.listContractSupplineOtherDTOS[0].contactId").value(id))
                .andExpect(jsonPath("$.data.contractSupplineApplicationInformation.projectName").value("项目X"))
                .andExpect(jsonPath("$.data.listContractSupplineApplicationInformationDTOS[0].operator").value("电信"))
                .andExpect(jsonPath("$.data.contractSupplineAccountOpeningInformation.primaryUsername").value("u1"))
                .andExpect(jsonPath("$.data.listContractSupplineTariffInformationDTOS[0].contactId").value(id))
                .andExpect(jsonPath("$.data.contractSettlementInformationDTO.settlementCycle").value("年"))
                .andExpect(jsonPath("$.data.listContractFileDTOS[0].contactId").value(id));
    }

    @Test
    void terminationEndsOneContractOrAllOfItsNumber() throws Exception {
        String no = key();
        String first = create(no, key());
        String second = create(no, key());
        // Terminating by id ends only that contract, with status 4 in both columns; its sibling
        // with the same number stays at 2.
        postJson("/contractsupplier/terminationContract", "{'id':'" + first + "','contractReasonTermination':'到期'}")
                .andExpect(jsonPath("$.data").value(true));
        assertThat(contract(first)).containsEntry("contract_status", "4").containsEntry("contract_form_status", "4")
                .containsEntry("contract_reason_termination", "到期");
        assertThat(contract(second)).containsEntry("contract_status", "2");
        // Terminating by contractNo ends every contract of that number. A reason set earlier
        // survives, since this request carries only a remark.
        postJson("/contractsupplier/terminationContract", "{'contractNo':'" + no + "','contractReasonTerminationRemark':'合并'}")
                .andExpect(jsonPath("$.data").value(true));
        assertThat(contract(second)).containsEntry("contract_status", "4").containsEntry("contract_reason_termination_remark", "合并");
        assertThat(contract(first)).containsEntry("contract_reason_termination", "到期");
        // An unknown id answers false.
        postJson("/contractsupplier/terminationContract", "{'id':-1}").andExpect(jsonPath("$.data").value(false));
    }

    @Test
    void updateRewritesTheContractAndReplacesItsParts() throws Exception {
        String no = key();
        String id = create(no, key());
        // Parts are replaced: the two "other" rows sent are kept, while the dedicated-line row,
        // left out, is removed.
        postJson("/contractsupplier/updateContractSuppline", "{'contractDTO':{'id':'" + id + "','contractStatus':'0'},"
                + "'contractDetailDTO':{'contractNo':'" + no + "','contractName':'改名','supplier':'供应商乙'},"
                + "'listContractSupplineOtherDTOS':[{},{}]}")
                .andExpect(jsonPath("$.data").value(true));
        assertThat(contract(id)).containsEntry("contract_name", "改名").containsEntry("supplier", "供应商乙")
                .containsEntry("contract_status", "0");
        assertThat(rows("contract_suppline_other", id)).isEqualTo(2);
        assertThat(rows("contract_suppline_a_dedicated_line", id)).isZero();
    }

    @Test
    void deleteRemovesTheContractAndItsParts() throws Exception {
        assertDeletes("/contractsupplier/delete/", create(key(), key()), PARTS);
    }

    @Test
    void workflowCallBackOnlyAnswers() throws Exception {
        String id = create(key(), key());
        // This callback answers "success" but leaves the status as it was.
        postJson("/contractsupplier/workFromCallBackSupplineContract", "{'event':'TASK_COMPLETED','body':{'businessKey':'" + id + "'}}")
                .andExpect(jsonPath("$.data").value("success"));
        assertThat(contract(id)).containsEntry("contract_status", "2");
    }

    @Test
    void importCreatesOneContractPerRow() throws Exception {
        String name = key();
        XSSFWorkbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        // Row 0 holds 20 header cells, A to T; data goes in rows 1 and 2.
        Row header = sheet.createRow(0);
        for (int column = 0; column < 20; column++) {
            header.createCell(column).setCellValue(String.valueOf((char) ('A' + column)));
        }
        for (int i = 1; i <= 2; i++) {
            Row row = sheet.createRow(i);
            // Columns filled per data row: 0 name, 5 address, 16 and 17 dates, 19 supplier.
            row.createCell(0).setCellValue(name + i);
            row.createCell(5).setCellValue("地址" + i);
            row.createCell(16).setCellValue("2023-01-01");
            row.createCell(17).setCellValue("2024-12-31");
            row.createCell(19).setCellValue("供应商" + i);
        }
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        workbook.write(xlsx);
        mockMvc.perform(signedIn(multipart("/contractsupplier/import").file(new MockMultipartFile("file", "c.xlsx", null, xlsx.toByteArray()))))
                .andExpect(status().isOk());
        // Ordered by name, so index 1 is the row whose name ends in 2.
        List<Map<String, Object>> rows = jdbc.queryForList(
                "select c.*, d.contract_year, d.contract_address from contract c join contract_detail d on d.contact_id = c.id"
                        + " where c.contract_name like ? order by c.contract_name", name + "%");
        assertThat(rows).hasSize(2);
        // Both signing date and end time come from column 17, and the year is taken from that
        // date. The supplier gets the imported-data suffix, and the contract lands at status "3".
        assertThat(rows.get(1)).containsEntry("contract_name", name + 2).containsEntry("supplier", "供应商2（导入宽带数据）")
                .containsEntry("contract_status", "3").containsEntry("contract_category", "suppline")
                .containsEntry("contract_signing_date", "2024-12-31").containsEntry("contract_end_time", "2024-12-31")
                .containsEntry("contract_year", "2024").containsEntry("contract_address", "地址2");
        // The number uses the same prefix that getContractNumber gives for that unit and type,
        // followed by column 17's date, 20241231.
        assertThat((String) rows.get(1).get("contract_no")).startsWith("SLQYDWKDCGHT20241231");
    }
}
