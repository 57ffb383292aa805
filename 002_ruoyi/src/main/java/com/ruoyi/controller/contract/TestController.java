/*
 * Provides test endpoints under /finance/test. One reads a spreadsheet into maps keyed by header
 * and pulls named columns from each row. Another converts two date-time strings into millisecond
 * timestamp text. Two more pass role and department ids to ISystemService to look up users. The
 * lookup endpoints wrap results with R.ok and turn exceptions into R.failed with the localized
 * message, while the first two return nothing.
 */
package com.ruoyi.controller.contract;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.core.ISystemService;
import com.ruoyi.util.ExcelToMap;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api("测试")
@RequestMapping("/finance/test")
@RestController
public class TestController {


    private static final Logger log = LoggerFactory.getLogger(TestController.class);
    /**
     * The system service used only by the two user lookup endpoints.
     */
    @Autowired
    private ISystemService systemService;

    /**
     * Reads sheet 0 of a fixed local file, using row 0 as the header, so each map's keys are
     * header texts and its values are the cells of one data row. Any exception, such as a missing
     * file, is printed and swallowed, and the endpoint still returns normally.
     */
    @GetMapping("/jiexiExcelBrand")
    @ApiOperation("解析excel")
    public void jiexiExcelBrand()  {
        //测试解析excel的类
        try {
            // 获取Excel文件路径
            String excelFilePath = "E:\\2222222222222222\\111111111111.xlsx";
            // 获取第一张表，索引从0开始
            int sheetIndex = 0;
            // 表头所在行
            int headerRowIndex = 0;

            // 调用方法来导入Excel并转换为Map
            List<Map<String, String>> dataMap = ExcelToMap.readExcelToMap(excelFilePath, sheetIndex, headerRowIndex);
            // 输出结果
            System.out.println(dataMap);
            //遍历结果
            for (Map<String, String> map : dataMap) {
                // Each column is fetched by its exact header text, including punctuation. A sheet
                // without that header gives null instead of an error.
                String yys = map.get("运营商");
                String bdcph = map.get("绑定产品号");
                String bdcp = map.get("绑定产品");
                String xmzt = map.get("项目状态");
                String cpzt = map.get("产品状态");
                String xmdypp = map.get("项目对应品牌");
                String xmdyppej = map.get("项目对应品牌-二级");
                String xmmc = map.get("项目名称");
                String kdmm = map.get("宽带密码");
                String ywhm = map.get("业务号码");
                String hthm = map.get("合同号码（付款）");
                String xxkd = map.get("下行带宽");
                String sxkd = map.get("上行带宽");
                String zyhm = map.get("主用户名");
                String zyhId = map.get("主用户ID");
                String xmlx = map.get("项目类型");
                String cs = map.get("城市");
                String address = map.get("详细地址");
                String jszq = map.get("结算周期");
                String fylxAzf = map.get("费用类型--安装费");
                String fylxZhyf = map.get("费用类型-综合月费");
                String fylxZhnf = map.get("费用类型-综合年费");
                String aqsjf = map.get("安全审计费");
                String gwIPf = map.get("公网IP费");
                String IPTVfy = map.get("IPTV费用");
                String khjl = map.get("客户经理");
                String brand = map.get("品牌");
                String jsfs = map.get("结算方式");
                String fkyf = map.get("付款月份");
                String fileUrl = map.get("附件--url");
                String sfbdqtcp = map.get("是否绑定其他产品");
                String xhm = map.get("小户名");
                String xhmId = map.get("小户名ID");
                String htksrq = map.get("合同开始日期");
                String htjsrq = map.get("合同结束日期");
                String s = map.get("合同签订日期");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @ApiOperation("项目出图明细")
    @GetMapping("/plotNew")
    public void plotNew(@RequestParam("startTime") String startTime, @RequestParam("endTime") String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        Date parse = sdf.parse( startTime );
        // Dividing by 1000 and appending "000" cuts off the sub-second part but keeps millisecond
        // units. For example, a parsed value of 1234567 ms becomes 1234 and then the string
        // "1234000".
        long timestamp = parse.getTime() / 1000;
        startTime = String.valueOf( timestamp )+"000";
        Date parse1 = sdf.parse( endTime );
        long timestamp1 = parse1.getTime() / 1000;
        endTime = String.valueOf( timestamp1 )+"000";
    }


    /**
     * roleId is bound from the request parameter of that name and may be null when absent. The
     * JSONObject from the service is returned unchanged.
     */
    @GetMapping("getUserByRoleId")
    public R<Object> getUserByRoleId(String roleId){
        try {
            JSONObject result = systemService.getUserByRoleId( roleId );
            return R.ok(result);
        }catch (Exception e){
            e.printStackTrace();
            return R.failed( e.getLocalizedMessage() );
        }

    }


    /**
     * Both ids come from request parameters and reach the service unchanged, so any filtering by
     * department and role happens inside ISystemService.
     */
    @GetMapping("getUserList")
    public R<Object> getUserList(String deptId,String roleId){
        try {
            return R.ok(systemService.getUserList(deptId,roleId));
        }catch (Exception e){
            e.printStackTrace();
            return R.failed( e.getLocalizedMessage() );
        }

    }
}
