/*
 * Exposes REST endpoints for supplier contracts: a paged list, Excel export, detail lookup,
 * create, update, terminate, delete, a workflow callback and Excel import. Most endpoints pass the
 * request body or id straight to ContractService and wrap the result with R.ok. Any exception
 * becomes R.failed carrying the exception's localized message, so failures come back as an R body.
 * Export and import work with files instead. Export writes an .xlsx workbook to the servlet
 * response. Import builds a ContractSupplineHandleDTO for each spreadsheet row, saves a
 * ContractEntity first, and then gives the entity's new id to the service so it can store the
 * related parts.
 */
package com.ruoyi.controller.contract;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.contract.ContractDTO;
import com.ruoyi.dto.contract.ContractDetailDTO;
import com.ruoyi.dto.contract.ContractFileDTO;
import com.ruoyi.dto.contract.ContractNumberDTO;
import com.ruoyi.dto.contract.ContractProjectHandleDTO;
import com.ruoyi.dto.contract.ContractSettlementInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineAccountOpeningInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineApplicationInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineBasicBroadbandInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineExporDTO;
import com.ruoyi.dto.contract.ContractSupplineHandleDTO;
import com.ruoyi.dto.contract.ContractSupplineTariffInformationDTO;
import com.ruoyi.dto.contract.ContractTerminationDTO;
import com.ruoyi.dto.contract.ContractSupplineWorkFormBackDTO;
import com.ruoyi.dto.contract.SupplineExporDTO;
import com.ruoyi.entity.contract.ContractEntity;
import com.ruoyi.enums.ContractParentCategorEnum;
import com.ruoyi.enums.DataStatusEnum;
import com.ruoyi.query.contract.ContractSupplierQuery;
import com.ruoyi.service.contract.ContractService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.UserUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api("供应商合同")
@RequestMapping("/contractsupplier")
@RestController
public class ContractSupplierController {


    private static final Logger log = LoggerFactory.getLogger(ContractSupplierController.class);
    /**
     * The service behind every endpoint except the workflow callback. Import also calls its save,
     * number and handle methods directly instead of going through createContractSuppline.
     */
    @Autowired
    private ContractService contractService;

    /**
     * The query body goes to the service unchanged, and the service builds the page. Paging and
     * filtering rules live there, not here.
     */
    @PostMapping("/getContractSupplierListPage")
    @ApiOperation("项目合同列表页面")
    public R<PageResultVo<ContractDTO>> getContractSupplierListPage(@RequestBody ContractSupplierQuery query) {
        try {
            PageResultVo<ContractDTO> contractDTOListPage = contractService.getContractSupplierListPage(query);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Writes every supplier contract that matches the query to an .xlsx download. Only IOException
     * is caught: it is printed and logged, and nothing more is written. Any other exception
     * reaches Spring's handling.
     */
    @PostMapping("/exportContractSupplineList")
    @ApiOperation("导出供应商合同")
    public void exportContractSupplineList(@RequestBody ContractSupplierQuery query, HttpServletResponse response) {
        try {
            List<ContractSupplineExporDTO> contractProjectList = contractService.getContractSupplineList(query);
            // ExcelType.XSSF makes easypoi build an .xlsx workbook. Its columns come from the
            // annotations on ContractSupplineExporDTO, and the two strings are the title and the
            // sheet name.
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("项目合同", "项目合同", ExcelType.XSSF),
                    ContractSupplineExporDTO.class, contractProjectList);
            ExcelUtil.ExcelExport(response, workbook, "项目合同");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * id has no annotation, so Spring binds it from the request parameter of the same name. When
     * the parameter is absent, null goes to the service as is.
     */
    @GetMapping("getContractSupplineHandleDTOById")
    @ApiOperation(value = "供应商合同-详情", response = ContractProjectHandleDTO.class)
    public R<ContractSupplineHandleDTO> getContractSupplineHandleDTOById(Long id) {
        log.info("getContractSupplineHandleDTOById-id:" + id);
        try {
            ContractSupplineHandleDTO detailVo = contractService.getContractSupplineHandleDTOById(id);
            return R.ok(detailVo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * The String the service returns, for example an identifier of the new contract, is sent back
     * as the R data.
     */
    @PostMapping("/createContractSuppline")
    @ApiOperation("创建供应商合同信息")
    public R<String> createContractSuppline(@RequestBody ContractSupplineHandleDTO contractSupplineHandleDTO) {
        try {
            return R.ok( contractService.createContractSuppline(contractSupplineHandleDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * The service's Boolean is wrapped in R.ok, so a false result still arrives as a success
     * envelope whose data is false.
     */
    @PostMapping("/terminationContract")
    @ApiOperation("合同操作-终止")
    public R<Boolean> terminationContractSuppline(@RequestBody ContractTerminationDTO contractTerminationDTO) {
        try {
            return R.ok(contractService.terminationContractSuppline( contractTerminationDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/updateContractSuppline")
    @ApiOperation("修改供应商合同信息")
    public R<Boolean> updateContractSuppline(@RequestBody ContractSupplineHandleDTO contractSupplineHandleDTO) {
        try {
            return R.ok(contractService.updateContractSuppline(contractSupplineHandleDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * The id comes from the last URL path segment. A value that is not a number fails binding
     * before this method runs.
     */
    @DeleteMapping("/delete/{id}")
    @ApiOperation("供应商合同信息-删除")
    public R<Boolean> deleteById(@PathVariable("id") Long id) {
        try {
            return R.ok(contractService.deleteContractSuppline(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Only logs the callback body as JSON and answers "success". No contract state is read or
     * changed here.
     */
    @PostMapping("/workFromCallBackSupplineContract")
    @ApiOperation("供应商合同-工作流回调")
    public R<String> workFromCallBack(@RequestBody ContractSupplineWorkFormBackDTO contractWorkFormBackDTO) {
        try {
            log.info("workFromCallBackSupplineContract:" + JSON.toJSON(contractWorkFormBackDTO));
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Imports supplier contracts from an uploaded Excel file, one contract per row. A read failure
     * is rethrown as RuntimeException. Text in column R that does not fit yyyy-MM-dd makes
     * format.parse throw ParseException out of the method, which stops the import at that row.
     */
    @PostMapping("/import")
    @ApiOperation("导入供应商合同")
    public void importMaterialArchives(MultipartFile file) throws ParseException {
        ImportParams importParams = new ImportParams();
        // With verification on, easypoi checks each row against the DTO's constraints and puts
        // rejected rows in the fail list. getList below therefore returns only the rows that
        // passed.
        importParams.setNeedVerify(true);
        ExcelImportResult<SupplineExporDTO> importResult;
        try {
            importResult = ExcelImportUtil.importExcelMore(file.getInputStream(),
                    SupplineExporDTO.class, importParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        List<SupplineExporDTO> supplineExporDTOS = importResult.getList();

        for (SupplineExporDTO supplineExporDTO : supplineExporDTOS) {
            ContractSupplineHandleDTO contractSupplineHandleDTO = new ContractSupplineHandleDTO();
            ContractDTO contractDTO = new ContractDTO();
            // Every imported contract gets contract status "3", which is later copied onto the
            // entity.
            contractDTO.setContractStatus("3");
            contractSupplineHandleDTO.setContractDTO(contractDTO);
            ContractDetailDTO contractDetailDTO = new ContractDetailDTO();
            contractDetailDTO.setSigningType("宽带采购合同");
            contractDetailDTO.setOurContractingUnit("示例签约单位");
            // The supplier is column T with a fixed suffix appended, which marks the record as
            // imported.
            contractDetailDTO.setSupplier(supplineExporDTO.getT()+"（导入宽带数据）");

            ContractNumberDTO contractNumber=new ContractNumberDTO();
            contractNumber.setOurContractingUnit("示例签约单位");
            contractNumber.setContractType("宽带采购合同");
            // Column R is parsed here into the signing time. The service uses that time, with the
            // unit and contract type, to generate the contract number.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            contractNumber.setContractSigningTime(format.parse(supplineExporDTO.getR()));
            contractDetailDTO.setContractNo(contractService.getContractNumber(contractNumber));
            contractDetailDTO.setContractAddress(supplineExporDTO.getF());
            contractDetailDTO.setContractName(supplineExporDTO.getA());
            // Column Q becomes the start time. Column R becomes both the end time and the signing
            // date, and all three stay strings.
            contractDetailDTO.setContactsStartTime(supplineExporDTO.getQ());
            contractDetailDTO.setContactsEndTime(supplineExporDTO.getR());
            contractDetailDTO.setContractSigningDate(supplineExporDTO.getR());
            if(StringUtils.isNotEmpty(supplineExporDTO.getR())){
                // The year is the text before the first hyphen of R, so a yyyy-MM-dd value gives
                // its four-digit yyyy part.
                String[] split = supplineExporDTO.getR().split("-");
                contractDetailDTO.setContractYear(split[0]);
            }
            contractDetailDTO.setContractSignPerson("admin");
            contractDetailDTO.setContractSalesperson("admin");
            contractSupplineHandleDTO.setContractDetailDTO(contractDetailDTO);
            ContractSupplineApplicationInformationDTO ContractSupplineApplicationInformation=new ContractSupplineApplicationInformationDTO();
            ContractSupplineApplicationInformation.setProjectName(supplineExporDTO.getA());
            contractSupplineHandleDTO.setContractSupplineApplicationInformation(ContractSupplineApplicationInformation);
            // Empty lists and blank sub-DTOs fill the remaining parts of the handle DTO. Only the
            // detail, the status and the project name carry imported data.
            List<ContractSupplineBasicBroadbandInformationDTO> listContractSupplineApplicationInformationDTOS=new ArrayList<>();
            contractSupplineHandleDTO.setListContractSupplineApplicationInformationDTOS(listContractSupplineApplicationInformationDTOS);

            ContractSupplineAccountOpeningInformationDTO contractSupplineAccountOpeningInformation=new ContractSupplineAccountOpeningInformationDTO();
            contractSupplineHandleDTO.setContractSupplineAccountOpeningInformation(contractSupplineAccountOpeningInformation);

            List<ContractSupplineTariffInformationDTO> listContractSupplineTariffInformationDTOS=new ArrayList<>();
            contractSupplineHandleDTO.setListContractSupplineTariffInformationDTOS(listContractSupplineTariffInformationDTOS);

            ContractSettlementInformationDTO contractSettlementInformationDTO=new ContractSettlementInformationDTO();
            contractSupplineHandleDTO.setContractSettlementInformationDTO(contractSettlementInformationDTO);

            List<ContractFileDTO> listContractFileDTOS=new ArrayList<>();
            contractSupplineHandleDTO.setListContractFileDTOS(listContractFileDTOS);

            ContractEntity contractEntity = new ContractEntity();
            // copyProperties copies properties with matching names from the detail DTO to the
            // entity. The setters that follow run after the copy, so their values win over
            // anything copied under the same name.
            BeanUtils.copyProperties(contractSupplineHandleDTO.getContractDetailDTO(), contractEntity);
            contractEntity.setContractCategory(ContractParentCategorEnum.suppline.name());
            // Clearing id lets the insert assign a new key instead of reusing any id copied from
            // the DTO.
            contractEntity.setId(null);
            contractEntity.setCreateTime(new Date());
            contractEntity.setUpdateTime(new Date());
            contractEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractEntity.setContractEndTime(contractSupplineHandleDTO.getContractDetailDTO().getContactsEndTime());
            contractEntity.setContractStatus(contractSupplineHandleDTO.getContractDTO().getContractStatus());
            // Looks up the supplementary signature number for the contract number generated above
            // and stores it as text through string concatenation.
            contractEntity.setContractSupplementarySignatureNumber(contractService.getContractSupplementarySignatureNumber(contractSupplineHandleDTO.getContractDetailDTO().getContractNo())+"");
            contractEntity.setUpdateId(UserUtils.getLongUserId());
            contractEntity.setCreateId(UserUtils.getLongUserId());
            // contractEntity.getId() is read after save, so the insert must fill in the id first.
            // Calling handleContractSuppline before save would pass a null id to the related
            // records.
            contractService.save(contractEntity);
            contractService.handleContractSuppline(contractSupplineHandleDTO, contractEntity.getId());

        }
    }
}
