/*
 * Declares a lookup of user ids belonging to a role id.
 */
package com.ruoyi.service.workFlow;

import java.util.List;

public interface SystemService {

    List<String> getUserIdsByRoleId(Integer id) throws Exception;
}
