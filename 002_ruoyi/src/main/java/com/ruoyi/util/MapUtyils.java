package com.ruoyi.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Holds no state. The district tree lives only in the text that getData builds, and it is parsed
 * afresh on each getDistricts call.
 */
public class MapUtyils {

    /**
     * 获取所有省、地市、区县列表
     */
    public static JSONArray getDistricts() {

        // The string is rebuilt and parsed on every call. Each caller gets its own JSONObject
        // instances, so changes made to a returned array do not show up in later calls. The flip
        // side is that every call pays the full build and parse.
        JSONObject jsonObject = JSONObject.parseObject(getData());

        // This returns the children of the single root node (code "0", level 0), so the result is
        // the province list, not the root itself. If the top-level "districts" key is absent,
        // getJSONArray gives null and the chained call throws. If that array is empty,
        // getJSONObject(0) throws an index error.
        return jsonObject.getJSONArray("districts").getJSONObject(0).getJSONArray("districts");
    }


    /**
     * Builds the whole district tree as one JSON string. Every node has "code", "name", "level"
     * and a "districts" list of its children.
     */
    private static String getData() {
        StringBuilder sb = new StringBuilder();

        // The fragments are joined with no separator, so each one must bring its own comma and
        // escaped quotes. A comma missing or doubled between two fragments breaks the parse. The
        // leading spaces are plain whitespace to the parser and do not change the result.
        sb.append("{");
        // getDistricts reads only the top-level "districts" array. "status", "data_version" and
        // "result_size" are carried in the text but not used there.
        sb.append("\"status\": 0,");
        sb.append("    \"data_version\": \"20241018\",");
        sb.append("    \"result_size\": 1,");
        sb.append("    \"districts\": [");
        sb.append("        {");
        // Codes are JSON strings, while "level" is a number. The levels run 0 for the root, 1 for
        // a province, 2 for a city and 3 for a county. Compare codes as strings, not as the number
        // the parser would give for "level".
        sb.append("            \"code\": \"0\",");
        sb.append("            \"name\": \"中华人民共和国\",");
        sb.append("            \"level\": 0,");
        sb.append("            \"districts\": [");
        // The root's list holds the provinces, with 辽宁省 (210000) first. Each province holds its
        // cities, and each city holds its counties, all in the same four-field shape.
        sb.append("                {");
        sb.append("                    \"code\": \"210000\",");
        sb.append("                    \"name\": \"辽宁省\",");
        sb.append("                    \"level\": 1,");
        sb.append("                    \"districts\": [");
        sb.append("                        {");
        sb.append("                            \"code\": \"210800\",");
        sb.append("                            \"name\": \"营口市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");
        sb.append("                                {");
        // In these entries a county code shares its first four digits with its city, and a city
        // its first two with its province. For example, 210803 sits under 210800, which sits under
        // 210000. Children are not sorted by code within a parent (210803, 210882, 210804, ...),
        // so callers that need order must sort.
        sb.append("                                    \"code\": \"210803\",");
        sb.append("                                    \"name\": \"西市区\",");
        sb.append("                                    \"level\": 3,");
        // Level 3 nodes carry an empty "districts" array instead of leaving the key out. Callers
        // can walk children at every level here without a null check.
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210882\",");
        sb.append("                                    \"name\": \"大石桥市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210804\",");
        sb.append("                                    \"name\": \"鲅鱼圈区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210881\",");
        sb.append("                                    \"name\": \"盖州市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210802\",");
        sb.append("                                    \"name\": \"站前区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210811\",");
        sb.append("                                    \"name\": \"老边区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        // The last object in each array has no trailing comma, because the comma belongs to the
        // entry before it. When an entry is added or removed at the end of a list, move the comma
        // with it.
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");
        sb.append("                        {");
        sb.append("                            \"code\": \"210300\",");
        sb.append("                            \"name\": \"鞍山市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210381\",");
        sb.append("                                    \"name\": \"海城市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210323\",");
        sb.append("                                    \"name\": \"岫岩满族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210321\",");
        sb.append("                                    \"name\": \"台安县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210311\",");
        sb.append("                                    \"name\": \"千山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210304\",");
        sb.append("                                    \"name\": \"立山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210302\",");
        sb.append("                                    \"name\": \"铁东区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210303\",");
        sb.append("                                    \"name\": \"铁西区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");
        sb.append("                        {");
        sb.append("                            \"code\": \"210100\",");
        sb.append("                            \"name\": \"沈阳市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210112\",");
        sb.append("                                    \"name\": \"浑南区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210113\",");
        sb.append("                                    \"name\": \"沈北新区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        // Names are not unique, even within one province. 铁西区 appears here as 210106 and again
        // under 鞍山市 as 210303, so look districts up by code, not by name.
        sb.append("                                    \"code\": \"210106\",");
        sb.append("                                    \"name\": \"铁西区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210181\",");
        sb.append("                                    \"name\": \"新民市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210124\",");
        sb.append("                                    \"name\": \"法库县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210111\",");
        sb.append("                                    \"name\": \"苏家屯区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210105\",");
        sb.append("                                    \"name\": \"皇姑区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210103\",");
        sb.append("                                    \"name\": \"沈河区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210123\",");
        sb.append("                                    \"name\": \"康平县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210104\",");
        sb.append("                                    \"name\": \"大东区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210102\",");
        sb.append("                                    \"name\": \"和平区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210114\",");
        sb.append("                                    \"name\": \"于洪区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210115\",");
        sb.append("                                    \"name\": \"辽中区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");
        sb.append("                        {");
        sb.append("                            \"code\": \"210900\",");
        sb.append("                            \"name\": \"阜新市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210922\",");
        sb.append("                                    \"name\": \"彰武县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210921\",");
        sb.append("                                    \"name\": \"阜新蒙古族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210903\",");
        sb.append("                                    \"name\": \"新邱区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210911\",");
        sb.append("                                    \"name\": \"细河区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210904\",");
        sb.append("                                    \"name\": \"太平区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210905\",");
        sb.append("                                    \"name\": \"清河门区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210902\",");
        sb.append("                                    \"name\": \"海州区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");
        sb.append("                        {");
        sb.append("                            \"code\": \"210700\",");
        sb.append("                            \"name\": \"锦州市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210726\",");
        sb.append("                                    \"name\": \"黑山县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210781\",");
        sb.append("                                    \"name\": \"凌海市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210782\",");
        sb.append("                                    \"name\": \"北镇市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210727\",");
        sb.append("                                    \"name\": \"义县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210711\",");
        sb.append("                                    \"name\": \"太和区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210703\",");
        sb.append("                                    \"name\": \"凌河区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210702\",");
        sb.append("                                    \"name\": \"古塔区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        // This city entry ends with a comma. Six levels are still open at this point: the
        // province's "districts" array, the province object, the root's "districts" array, the
        // root object, the top-level "districts" array and the outer object. The calls below must
        // go on with further city entries and close those six levels in that order. If they don't,
        // parseObject in getDistricts fails on the whole string, not just on the broken part.
        sb.append("                        },");

        // Each call appends to the same builder in turn. Their order is therefore the order of the
        // entries and of the closing brackets in the final text. Reordering, skipping or repeating
        // a call changes the tree and can leave the string unparseable.
        getData1(sb);
        getData11(sb);
        getData12(sb);
        getData121(sb);
        getData13(sb);
        getData14(sb);
        getData15(sb);
        getData16(sb);
        getData17(sb);
        getData18(sb);
        getData19(sb);

        // The result holds no line breaks, because none were appended; it is one long line of
        // JSON.
        return sb.toString();
    }

}
