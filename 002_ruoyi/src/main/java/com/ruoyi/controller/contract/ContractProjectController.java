/*
 * Exposes project-contract endpoints under /contractproject, each handing its input to
 * ContractService and wrapping the result in a mybatis-plus R. Most endpoints catch any exception
 * and return a failed R carrying its localized message instead of an error status. The export
 * endpoint instead writes an Excel workbook straight to the servlet response. Two workflow
 * callback endpoints receive a FlowNoticeEvent, load the contract whose id is the event's
 * businessKey, set its contractStatus and contractFormStatus from the approveStatus task variable,
 * and save it with updateById.
 */
package com.ruoyi.controller.contract;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.contract.ContractDTO;
import com.ruoyi.dto.contract.ContractFromTaskDTO;
import com.ruoyi.dto.contract.ContractNumberDTO;
import com.ruoyi.dto.contract.ContractProjectExporDTO;
import com.ruoyi.dto.contract.ContractProjectHandleDTO;
import com.ruoyi.dto.contract.SupplementarySignatureContractDTO;
import com.ruoyi.entity.contract.ContractDetailEntity;
import com.ruoyi.entity.contract.ContractEntity;
import com.ruoyi.enums.ContractStatusEnum;
import com.ruoyi.query.contract.ContractProjectQuery;
import com.ruoyi.service.contract.ContractService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.contract.FlowNoticeEvent;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("项目合同")
@RequestMapping("/contractproject")
@RestController
public class ContractProjectController {

    private static final Logger log = LoggerFactory.getLogger(ContractProjectController.class);

    /**
     * Both reads and the callback updates go through this one service, so the controller itself
     * holds no contract state.
     */
    @Autowired
    private ContractService contractService;

    /**
     * 获得合同编号
     * */
    @PostMapping("/getContractNumber")
    @ApiOperation("项目合同列表页面")
    public R<String> getContractNumber(@RequestBody ContractNumberDTO contractNumber) {

        try {

            // Rejects a missing body first, because the field checks below would otherwise throw a
            // NullPointerException.
            if(ObjectUtil.isEmpty(contractNumber)){
                return R.failed("参数信息不能为空");
            }
            // Checks stop at the first gap and return only that field's label as the message; e.g.
            // a unit of "A", an empty type and a date fail with the contract-type label, and the
            // date is never checked.
            if (StringUtils.isEmpty(contractNumber.getOurContractingUnit())) {
                return R.failed("我方签约单位");
            }
            if (StringUtils.isEmpty(contractNumber.getContractType())) {
                return R.failed("合同类型");
            }
            if (contractNumber.getContractSigningTime() == null) {
                return R.failed("签订日期");
            }

            return R.ok(contractService.getContractNumber(contractNumber));
        } catch (Exception e) {
            e.getMessage();
            // The message may be null for exceptions created without one, giving a failed result
            // with no text.
            return R.failed(e.getLocalizedMessage());
        }
    }


    /**
     * 项目合同列表页面
     * */
    @PostMapping("/getContractProjectsListPage")
    @ApiOperation("项目合同列表页面")
    public R<PageResultVo<ContractDTO>> getContractProjectsListPage(@RequestBody ContractProjectQuery query) {

        try {



            // The query is passed unchanged, so paging and filtering are decided entirely in the
            // service.
            PageResultVo<ContractDTO> contractDTOListPage = contractService.getContractProjectListPage(query);

            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }


    /** 根据项目编码
     * 查询合同信息
     * */
    @GetMapping("/getContractByProjectCode")
    @ApiOperation("根据项目编码查询合同信息")
    public R<List<ContractDetailEntity>> getContractByProjectCode(String projectCode) {

        try {

            // projectCode is bound from the request parameter of the same name; if it is absent it
            // arrives as null and is passed on as is.
            return R.ok(contractService.getContractByProjectCode(projectCode));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }


    /** 根据合同编号
     * 获取补签信息
     * */
    @GetMapping("/getSupplementarySignatureContract")
    @ApiOperation("获取补签信息")
    public R<List<SupplementarySignatureContractDTO>> getSupplementarySignatureContract(String contractNo) {

        try {

            // contractNo binds from the query string the same way and may be null.
            return R.ok(contractService.getSupplementarySignatureContract(contractNo));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 导出数据
     * */
    @PostMapping(value = "/exportContractProjectsList")
    @ApiOperation("导出项目合同")
    public void exportContractProjectsList(@RequestBody ContractProjectQuery query, HttpServletResponse response) {
        // Only IOException is caught and logged; the method returns void, so the client gets no
        // error body, and other exceptions propagate to Spring.
        try {
            // Uses the unpaged list method, so the file holds every row the service returns for
            // the query, not one page.
            List<ContractProjectExporDTO> contractProjectList = contractService.getContractProjectList(query);
            //创建Excel工作簿
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("项目合同", "项目合同", ExcelType.XSSF), ContractProjectExporDTO.class, contractProjectList);
            //创建excel文件
            ExcelUtil.ExcelExport(response, workbook, "项目合同");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * 项目合同列获得详情
     * */
    @GetMapping(value = "getContractProjectHandleDTOById")
    @ApiOperation(value = "项目合同-详情", response = ContractProjectHandleDTO.class)
    public R<ContractProjectHandleDTO> getContractProjectHandleDTOById(Long id) {
        // The id is logged before lookup; it is null when the parameter is missing.
        log.info("getContractProjectHandleDTOById-id:"+id);
        try {
            ContractProjectHandleDTO detailVo =contractService.getContractProjectHandleDTOById(id);
            return R.ok(detailVo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }


    /**
     * 创建项目合同信息
     * */
    @PostMapping("/createContractProject")
    @ApiOperation("创建项目合同信息")
    public R<String> createContractProject(@RequestBody ContractProjectHandleDTO contractProjectHandleDTO) {

        try {

            return R.ok(contractService.createContractProject(contractProjectHandleDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 修改项目合同信息
     * */
    @PostMapping("/updateContractProject")
    @ApiOperation("修改项目合同信息")
    public R<Boolean> updateContractProject(@RequestBody ContractProjectHandleDTO contractProjectHandleDTO) {

        try {

            return R.ok(contractService.updateContractProject(contractProjectHandleDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 修改项目合同信息-插入工作流发起流程ID
     * */
    @PostMapping("/updateContractFromTaskId")
    @ApiOperation("修改项目合同信息-插入工作流发起流程ID")
    public R<Boolean> updateContractFromTaskId(@RequestBody ContractFromTaskDTO contractFromTaskDTO) {

        try {

            return R.ok(contractService.updateContractFromTaskId(contractFromTaskDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }


    /**
     * 项目合同信息-删除
     *
     * @param id
     * */
    @DeleteMapping("/delete/{id}")
    @ApiOperation("项目合同信息-删除")
    public R<Boolean> deleteById(@PathVariable("id") Long id) {

        try {

            // A path value that is not a number fails during Spring's binding, before this method
            // runs, so this catch does not handle it.
            return R.ok(contractService.deleteContractProject(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 项目合同列数据-工作流回调
     * */
    @PostMapping("/workFromCallBackProjectContractAll")
    @ApiOperation("项目合同列数据-工作流回调")
    public R<String> workFromCallBackProjectContractAll(@RequestBody FlowNoticeEvent vo) {
        try {

            // The whole event is logged as JSON before any field is read, so a malformed callback
            // is still recorded.
            log.info("workFromCallBackProjectContractAll:"+ JSON.toJSON(vo));
            String event = vo.getEvent();
            String businessKey = vo.getBody().getBusinessKey();
            String businessStatus = vo.getBody().getBusinessStatus();
            // A body or task-variable map that is null throws here, and the catch returns a failed
            // result without touching any contract.
            Map<String, Object> map = vo.getBody().getTaskVariables();
            String approveStatus = null;
            // approveStatus stays null when the variable is absent, and null then takes the
            // non-reject branch below.
            if(map.get("approveStatus")!=null){
                approveStatus = map.get("approveStatus").toString();
            }

            // businessKey must be the numeric contract id; a value such as "abc" throws
            // NumberFormatException and ends in a failed result.
            ContractEntity contractEntity = contractService.getById(Long.parseLong(businessKey));
            contractEntity.setContractStatus(ContractStatusEnum.SHZ.getCode());


            // This endpoint ignores the event type. Only "2" means rejection (BH, form status
            // "7"); any other value, e.g. "1" or null, sets SHZ with form status "2", and the
            // entity is saved in both branches.
            if ("2".equals(approveStatus)) {//驳回
                contractEntity.setContractStatus(ContractStatusEnum.BH.getCode());
                contractEntity.setContractFormStatus("7");
                contractService.updateById(contractEntity);

            } else {
                contractEntity.setContractStatus(ContractStatusEnum.SHZ.getCode());
                contractEntity.setContractFormStatus("2");
                contractService.updateById(contractEntity);
            }



            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 项目合同列数据-工作流回调
     * */
    @PostMapping("/workFromCallBackProjectContract")
    @ApiOperation("项目合同列数据-工作流回调")
    public R<String> workFromCallBackProjectContract(@RequestBody FlowNoticeEvent vo) {
        try {

            log.info("workFromCallBackProjectContract:"+ JSON.toJSON(vo));
            String event = vo.getEvent();
            String businessKey = vo.getBody().getBusinessKey();
            String businessStatus = vo.getBody().getBusinessStatus();
            Map<String, Object> map = vo.getBody().getTaskVariables();
            String approveStatus = null;
            if(map.get("approveStatus")!=null){
                approveStatus = map.get("approveStatus").toString();
            }

            ContractEntity contractEntity = contractService.getById(Long.parseLong(businessKey));
            contractEntity.setContractStatus(ContractStatusEnum.SHZ.getCode());
            // TASK_COMPLETED applies the approval result, PROCESS_CANCELLED resets the contract,
            // and any other event saves nothing but still answers success.
            switch (WorkFlowCallBackVO.EventEnum.of(event)) {
                case TASK_COMPLETED:
                    handleContractEntity(approveStatus, contractEntity);
                    break;
                case PROCESS_CANCELLED:
                    handleContractEntityCancellation(approveStatus, contractEntity);
                    break;
                default:
                    break;
            }

            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Receives the approveStatus value despite the parameter name. "2" sets BH with form status
     * "7"; anything else sets ZC with form status "0", unlike the other callback endpoint, which
     * sets SHZ and "2". The entity is logged and then saved.
     */
    private void handleContractEntity(String businessStatus, ContractEntity contractEntity) {
        if ("2".equals(businessStatus)) {
            contractEntity.setContractStatus(ContractStatusEnum.BH.getCode());
            contractEntity.setContractFormStatus("7");
        } else {
            contractEntity.setContractStatus(ContractStatusEnum.ZC.getCode());
            contractEntity.setContractFormStatus("0");
        }
        log.info("workFromCallBackProjectContract:3"+ JSON.toJSON(contractEntity));
        contractService.updateById(contractEntity);
    }

    /**
     * The status argument is not read; a cancelled process always returns the contract to ZC with
     * form status "0", the same state an approved completion gives.
     */
    private void handleContractEntityCancellation(String businessStatus, ContractEntity contractEntity) {
        contractEntity.setContractStatus(ContractStatusEnum.ZC.getCode());
        contractEntity.setContractFormStatus("0");
        contractService.updateById(contractEntity);
    }

}
