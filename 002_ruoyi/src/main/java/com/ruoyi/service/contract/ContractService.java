package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.contract.ContractDTO;
import com.ruoyi.dto.contract.ContractFromTaskDTO;
import com.ruoyi.dto.contract.ContractNumberDTO;
import com.ruoyi.dto.contract.ContractProjectExporDTO;
import com.ruoyi.dto.contract.ContractProjectHandleDTO;
import com.ruoyi.dto.contract.ContractSupplineExporDTO;
import com.ruoyi.dto.contract.ContractSupplineHandleDTO;
import com.ruoyi.dto.contract.ContractTerminationDTO;
import com.ruoyi.dto.contract.SupplementarySignatureContractDTO;
import com.ruoyi.entity.contract.ContractDetailEntity;
import com.ruoyi.entity.contract.ContractEntity;
import com.ruoyi.query.contract.ContractProjectQuery;
import com.ruoyi.query.contract.ContractSupplierQuery;
import com.ruoyi.util.PageResultVo;

import java.util.List;

/**
 * <p>
 * 合同 服务类
 * </p>
 *
 */
public interface ContractService extends IService<ContractEntity> {

    /**
     * 获取是否存在补充合同
     *
     * @param contractNumber
     * @return
     */
    List<SupplementarySignatureContractDTO> getSupplementarySignatureContract(String contractNumber);

    /**
     * 根据项目编号(项目合同)或合同编号（供应商合同）获取合同信息
     *
     * @param projectCode
     * @return List<ContractDetailEntity>
     */
    List<ContractDetailEntity> getContractByProjectCode(String projectCode);

    /**
     * 获取合同编号
     *
     * @param contractNumberDTO
     * @return String
     */
    String getContractNumber(ContractNumberDTO contractNumberDTO);

    /**
     * 查询合同项目分页列表
     * @param contractQuery 查询条件
     * @return PageResultVo<ContractDTO>
     */
    PageResultVo<ContractDTO> getContractProjectListPage(ContractProjectQuery contractQuery);

    /**
     * 查询合同供应商分页列表
     * @param contractQuery 查询条件
     * @return PageResultVo<ContractDTO>
     */
    PageResultVo<ContractDTO> getContractSupplierListPage(ContractSupplierQuery contractQuery);

    /**
     * 查询合同项目列表
     * @param contractQuery 查询条件
     * @return List<ContractProjectExporDTO>
     */
    List<ContractProjectExporDTO> getContractProjectList(ContractProjectQuery contractQuery);

    /**
     * 查询合同供应商列表
     * @param contractQuery 查询条件
     * @return List<ContractSupplineExporDTO>
     */
    List<ContractSupplineExporDTO> getContractSupplineList(ContractSupplierQuery contractQuery);

    /**
     * 根据流程实例ID查询合同项目信息
     *
     * @param processInstanceId 流程实例ID
     * @return ContractEntity
     */
    ContractEntity getContractProjectHandleDTOByProcessInstanceld(String processInstanceId);

    /**
     * 根据ID查询合同项目信息
     *
     * @param id ID
     * @return ContractProjectHandleDTO
     */
    ContractProjectHandleDTO getContractProjectHandleDTOById(Long id);

    /**
     * 根据ID查询合同供应商信息
     *
     * @param id ID
     * @return ContractSupplineHandleDTO
     */
    ContractSupplineHandleDTO getContractSupplineHandleDTOById(Long id);

    /**
     * 添加合同项目信息
     *
     * @param contractProjectHandleDTO contractProjectHandleDTO
     * @return String
     */
    String createContractProject(ContractProjectHandleDTO contractProjectHandleDTO);

    /**
     * 添加合同供应商线路信息
     *
     * @param contractSupplineHandleDTO contractSupplineHandleDTO
     * @return String
     */
    String createContractSuppline(ContractSupplineHandleDTO contractSupplineHandleDTO);

    /**
     * 修改合同供应商信息
     *
     * @param contractSupplineHandleDTO ContractSupplineHandleDTO
     * @return Boolean
     */
    Boolean updateContractSuppline(ContractSupplineHandleDTO contractSupplineHandleDTO);

    /**
     * 修改合同项目信息
     *
     * @param contractProjectHandleDTO ContractProjectHandleDTO
     * @return Boolean
     */
    Boolean updateContractProject(ContractProjectHandleDTO contractProjectHandleDTO);

    /**
     * 修改合同项目信息
     *
     * @param contractFromTaskDTO ContractFromTaskDTO
     * @return Boolean
     */
    Boolean updateContractFromTaskId(ContractFromTaskDTO contractFromTaskDTO);

    /**
     * 修改合同项目信息
     *
     * @param contractFromTaskId Long
     * @param contractFromTaskStatus String
     * @return Boolean
     */
     Boolean updateContractFromTaskStatus(Long contractFromTaskId, String contractFromTaskStatus);

    /**
     * 修改合同项目信息
     *
     * @param contract ContractEntity
     * @return Boolean
     */
    Boolean updateContractFromTaskStatusAndContractStatus(ContractEntity contract);

    /**
     * 作废合同供应商线路信息
     *
     * @param contractTerminationDTO contractTerminationDTO
     * @return Boolean
     */
    Boolean terminationContractSuppline(ContractTerminationDTO contractTerminationDTO);

    /**
     * 删除合同项目信息
     *
     * @param id
     * @return Boolean
     */
    Boolean deleteContractProject(Long id);

    /**
     * 删除合同供应商信息
     *
     * @param id
     * @return Boolean
     */
    Boolean deleteContractSuppline(Long id);


    /**
     * 获取合同补充协议编号
     *
     * @param contractNumber
     * @return String
     */
    String getContractSupplementarySignatureNumber(String contractNumber);

    /**
     * 处理合同供应商线路信息
     *
     * @param contract ContractSupplineHandleDTO
     * @param id ID
     */
    void handleContractSuppline(ContractSupplineHandleDTO contract,Long id);
}
