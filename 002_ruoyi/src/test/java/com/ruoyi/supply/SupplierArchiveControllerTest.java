/*
 * Tests the /supplierArchive endpoints as the signed-in user, adding each supplier through the API
 * under a unique name and reading its row back with JdbcTemplate. The static helpers send
 * single-quoted JSON (json), add a supplier and return its row (addSupplier), fill the downloaded
 * import template with one row (filledTemplate), and parse an exported .xlsx back into the export
 * class (exported). The import test chains the template download into the import endpoint, so it
 * reads the layout the server itself produces.
 */
package com.ruoyi.supply;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.vo.supply.SupplierArchiveVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class SupplierArchiveControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    /** Sends JSON written with single quotes as the signed-in user. */
    static ResultActions json(MockMvc mvc, MockHttpServletRequestBuilder request, String body) throws Exception {
        // Every single quote in the body becomes a double quote, so the test JSON sits in Java
        // strings without escaping; any value containing an apostrophe is changed as well.
        return mvc.perform(signedIn(request).contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"')));
    }

    /** Adds a supplier through the job; answers its row. */
    static Map<String, Object> addSupplier(MockMvc mvc, JdbcTemplate jdbc, String name, String city) throws Exception {
        // When city is null the field is left out of the body entirely rather than sent as null.
        json(mvc, post("/supplierArchive/add"), "{'supplierName':'" + name + "','supplierType':'实物','contactPerson':'李四',"
                + "'detailAddress':'站前区1号'" + (city == null ? "" : ",'city':'" + city + "'") + "}").andExpect(jsonPath("$.data").value("新增成功"));
        // queryForMap requires exactly one row with this name, which the nanoTime suffix keeps
        // true.
        return jdbc.queryForMap("select * from supplier_archive where supplier_name = ?", name);
    }

    /** The job's download template with one row of the given cells under its header. */
    static MockMultipartFile filledTemplate(MockMvc mvc, String url, String... cells) throws Exception {
        // The template is fetched as raw bytes from a signed-in POST.
        byte[] template = mvc.perform(signedIn(post(url))).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(template))) {
            // Row index 1 is the first row under a single header row. Cells are written left to
            // right as strings, so numbers go in as text.
            Row row = workbook.getSheetAt(0).createRow(1);
            for (int i = 0; i < cells.length; i++) {
                row.createCell(i).setCellValue(cells[i]);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            // The part is named file and has a null content type.
            return new MockMultipartFile("file", "import.xls", null, out.toByteArray());
        }
    }

    /** The rows of an exported .xlsx, read back into the export's own class. */
    static <T> List<T> exported(ResultActions result, Class<T> type) throws Exception {
        byte[] xlsx = result.andReturn().getResponse().getContentAsByteArray();
        // An .xlsx is a zip archive whose bytes begin with PK, so this checks that the answer is a
        // workbook before parsing it.
        assertThat(new String(xlsx, 0, 2)).isEqualTo("PK");
        ImportParams params = new ImportParams();
        // One title row above the header is skipped before columns are mapped onto the type's
        // fields.
        params.setTitleRows(1);
        return ExcelImportUtil.importExcel(new ByteArrayInputStream(xlsx), type, params);
    }

    @Test
    void addNumbersBySequenceAndCityCode() throws Exception {
        String key = "供应" + System.nanoTime();
        // Without a city, the number is YYGYS- followed by 12 digits.
        assertThat(addSupplier(mockMvc, jdbc, key + "甲", null)).containsEntry("status", 0)
                .hasEntrySatisfying("supplier_number", n -> assertThat((String) n).matches("YYGYS-\\d{12}"));
        // With a city, the code 210800 follows the prefix, and then either 3 or 12 digits.
        assertThat(addSupplier(mockMvc, jdbc, key + "乙", "营口市").get("supplier_number").toString()).matches("YYGYS-210800-(\\d{3}|\\d{12})");
    }

    @Test
    void pageListFiltersByName() throws Exception {
        String name = "供应" + System.nanoTime();
        Map<String, Object> row = addSupplier(mockMvc, jdbc, name, null);
        json(mockMvc, post("/supplierArchive/pageList"), "{'pageNum':1,'pageSize':5,'supplierName':'" + name + "'}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].id").value(row.get("id").toString()))
                .andExpect(jsonPath("$.data.data[0].supplierNumber").value(row.get("supplier_number")));
    }

    @Test
    void updateStatusDisables() throws Exception {
        Object id = addSupplier(mockMvc, jdbc, "供应" + System.nanoTime(), null).get("id");
        // Status 1 is stored as sent.
        json(mockMvc, put("/supplierArchive/updateStatus"), "{'id':" + id + ",'status':1}").andExpect(jsonPath("$.data").value("修改成功"));
        assertThat(jdbc.queryForObject("select status from supplier_archive where id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void editorSavesTheChanges() throws Exception {
        String name = "供应" + System.nanoTime();
        Object id = addSupplier(mockMvc, jdbc, name, null).get("id");
        // The editor answers success, unlike the message returned by add.
        json(mockMvc, post("/supplierArchive/editor"), "{'id':" + id + ",'supplierName':'" + name + "','supplierType':'虚拟','status':0,"
                + "'contactPerson':'王五','detailAddress':'西市区2号'}").andExpect(jsonPath("$.data").value("success"));
        // The three changed columns hold the new values.
        assertThat(jdbc.queryForMap("select * from supplier_archive where id = ?", id))
                .containsEntry("supplier_type", "虚拟").containsEntry("contact_person", "王五").containsEntry("detail_address", "西市区2号");
    }

    @Test
    void queryDetailAnswersTheRow() throws Exception {
        Map<String, Object> row = addSupplier(mockMvc, jdbc, "供应" + System.nanoTime(), null);
        json(mockMvc, post("/supplierArchive/queryDetail"), "{'id':" + row.get("id") + "}")
                .andExpect(jsonPath("$.data.supplierName").value(row.get("supplier_name")))
                .andExpect(jsonPath("$.data.contactPerson").value("李四"));
    }

    @Test
    void nameListHasIdNameAndAddress() throws Exception {
        Map<String, Object> row = addSupplier(mockMvc, jdbc, "供应" + System.nanoTime(), null);
        // The JsonPath filter selects the entry whose id equals the new row's id as a string;
        // Spring unwraps the one-element result before comparing it.
        mockMvc.perform(signedIn(get("/supplierArchive/getSupplierNameList")))
                .andExpect(jsonPath("$.data[?(@.id == '" + row.get("id") + "')].supplierName").value(row.get("supplier_name")))
                .andExpect(jsonPath("$.data[?(@.id == '" + row.get("id") + "')].detailAddress").value("站前区1号"));
    }

    @Test
    void exportIsAnXlsxOfTheListedSuppliers() throws Exception {
        String name = "供应" + System.nanoTime();
        Map<String, Object> row = addSupplier(mockMvc, jdbc, name, "营口市");
        // containsExactly also proves that only this supplier matched the name filter. Its row is
        // read back through the export class's own column mapping.
        assertThat(exported(json(mockMvc, post("/supplierArchive/exportExcel"), "{'supplierName':'" + name + "'}"), SupplierArchiveVO.class))
                .extracting("supplierNumber", "supplierName", "supplierType", "city", "contactPerson", "detailAddress")
                .containsExactly(tuple(row.get("supplier_number"), name, "实物", "营口市", "李四", "站前区1号"));
    }

    @Test
    void templateFilledInImportsAndABadTypeSavesNothing() throws Exception {
        String name = "供应" + System.nanoTime();
        String url = "/supplierArchive/downloadTemplate";
        // The cells are an empty number, the name and a type outside the two allowed values, so
        // the whole file is refused with that message.
        mockMvc.perform(multipart("/supplierArchive/importExcel").file(filledTemplate(mockMvc, url, "", name, "其他")))
                .andExpect(jsonPath("$.msg").value("供应商类型不是实物和虚拟"));
        // This row has an empty number, the name, an allowed type, an empty fourth cell, the
        // contact and the address; the answer's data is the string true.
        mockMvc.perform(multipart("/supplierArchive/importExcel").file(filledTemplate(mockMvc, url, "", name, "虚拟", "", "赵六", "x路")))
                .andExpect(jsonPath("$.data").value("true"));
        // singleElement shows that the refused file saved nothing. The blank number was filled in
        // as YYGYS- followed by 12 digits, and status defaults to 0.
        assertThat(jdbc.queryForList("select * from supplier_archive where supplier_name = ?", name)).singleElement()
                .satisfies(r -> assertThat(r).containsEntry("supplier_type", "虚拟").containsEntry("contact_person", "赵六").containsEntry("status", 0)
                        .hasEntrySatisfying("supplier_number", n -> assertThat((String) n).matches("YYGYS-\\d{12}")));
    }
}
