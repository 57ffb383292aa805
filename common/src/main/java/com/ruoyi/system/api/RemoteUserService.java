package com.ruoyi.system.api;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 用户服务 of the system service.
 */
@FeignClient(contextId = "remoteUserService", name = "system")
public interface RemoteUserService {
}
