package com.ruoyi.util;

/**
 * Holds JSON text built by hand for a region tree. Each record has a string code, a name, a
 * numeric level and a districts array of child records.
 */
public class MapUtyils {

    // Appends JSON-formatted district records for several northeastern and
    // Inner Mongolian cities into the given StringBuilder.
    private static void getData1(StringBuilder sb) {

        // The text written here is a fragment, not a complete JSON document. It starts with a
        // level-2 object inside a districts array that the caller must already have opened. It
        // stops inside the districts array of the 150000 record, which the caller must continue
        // and close, so parsing sb after this call alone fails. No line breaks are appended, which
        // makes the output one long line. The leading spaces are whitespace a JSON parser ignores,
        // so the text still parses once it is complete. A null sb throws NullPointerException at
        // the first append, before anything is written. The method only appends, so calling it
        // twice duplicates every record.
        sb.append("                        {");
        // Codes are quoted, so they are JSON strings. Anything reading them must treat them as
        // text, not as numbers.
        sb.append("                            \"code\": \"210400\",");
        // Names are literal Chinese text. The source must be compiled with the encoding it is
        // stored in, for example javac -encoding UTF-8. The final string must also be written out
        // in an encoding that can carry these characters, or the names come out garbled.
        sb.append("                            \"name\": \"抚顺市\",");
        // Level is an unquoted number: 1 for the 150000 record, 2 for each city, 3 for each entry
        // under a city. In this fragment a child is always exactly one level deeper than its
        // parent.
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        // Within one city, every child code shares its first four digits with the city code. For
        // example, 210404, 210402 and the rest under 210400 all begin with 2104. City codes end in
        // 00 and the level-1 code 150000 ends in 0000. Keep this pattern when adding rows.
        sb.append("                                {");
        // Children are not sorted by code, since 210404 comes before 210402. Nothing reading this
        // output may assume code order.
        sb.append("                                    \"code\": \"210404\",");
        sb.append("                                    \"name\": \"望花区\",");
        sb.append("                                    \"level\": 3,");
        // Level-3 records always carry an empty districts array instead of leaving the key out, so
        // every record has the same four keys.
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210402\",");
        sb.append("                                    \"name\": \"新抚区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210403\",");
        sb.append("                                    \"name\": \"东洲区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210423\",");
        sb.append("                                    \"name\": \"清原满族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210422\",");
        sb.append("                                    \"name\": \"新宾满族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210411\",");
        sb.append("                                    \"name\": \"顺城区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210421\",");
        sb.append("                                    \"name\": \"抚顺县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        // The last child in each array closes with "}" and no comma, because a comma before "]" is
        // not valid JSON. Adding a record after this one means adding a comma here as well.
        sb.append("                                }");
        // Closes this city's districts array. The next line closes the city, and its trailing
        // comma requires another city record to follow.
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"211200\",");
        sb.append("                            \"name\": \"铁岭市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"211221\",");
        sb.append("                                    \"name\": \"铁岭县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211224\",");
        sb.append("                                    \"name\": \"昌图县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211282\",");
        sb.append("                                    \"name\": \"开原市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211281\",");
        sb.append("                                    \"name\": \"调兵山市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211202\",");
        sb.append("                                    \"name\": \"银州区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211204\",");
        sb.append("                                    \"name\": \"清河区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211223\",");
        sb.append("                                    \"name\": \"西丰县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        // Like every city except the last in a province, this one ends with "}," so a sibling must
        // come next. Removing or reordering cities means moving the commas so that only the final
        // one in the array has none.
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"210200\",");
        sb.append("                            \"name\": \"大连市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"210211\",");
        sb.append("                                    \"name\": \"甘井子区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210213\",");
        sb.append("                                    \"name\": \"金州区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210283\",");
        sb.append("                                    \"name\": \"庄河市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210214\",");
        sb.append("                                    \"name\": \"普兰店区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210281\",");
        sb.append("                                    \"name\": \"瓦房店市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210202\",");
        sb.append("                                    \"name\": \"中山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210203\",");
        sb.append("                                    \"name\": \"西岗区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210212\",");
        sb.append("                                    \"name\": \"旅顺口区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210204\",");
        sb.append("                                    \"name\": \"沙河口区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210224\",");
        sb.append("                                    \"name\": \"长海县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"211400\",");
        sb.append("                            \"name\": \"葫芦岛市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"211403\",");
        sb.append("                                    \"name\": \"龙港区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211402\",");
        sb.append("                                    \"name\": \"连山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211481\",");
        sb.append("                                    \"name\": \"兴城市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211421\",");
        sb.append("                                    \"name\": \"绥中县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211422\",");
        sb.append("                                    \"name\": \"建昌县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211404\",");
        sb.append("                                    \"name\": \"南票区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"211000\",");
        sb.append("                            \"name\": \"辽阳市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"211003\",");
        sb.append("                                    \"name\": \"文圣区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211081\",");
        sb.append("                                    \"name\": \"灯塔市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211021\",");
        sb.append("                                    \"name\": \"辽阳县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211002\",");
        sb.append("                                    \"name\": \"白塔区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211005\",");
        sb.append("                                    \"name\": \"弓长岭区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211004\",");
        sb.append("                                    \"name\": \"宏伟区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211011\",");
        sb.append("                                    \"name\": \"太子河区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"211300\",");
        sb.append("                            \"name\": \"朝阳市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"211322\",");
        sb.append("                                    \"name\": \"建平县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211321\",");
        sb.append("                                    \"name\": \"朝阳县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211303\",");
        sb.append("                                    \"name\": \"龙城区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211381\",");
        sb.append("                                    \"name\": \"北票市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211324\",");
        sb.append("                                    \"name\": \"喀喇沁左翼蒙古族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211382\",");
        sb.append("                                    \"name\": \"凌源市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211302\",");
        sb.append("                                    \"name\": \"双塔区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"211100\",");
        sb.append("                            \"name\": \"盘锦市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"211103\",");
        sb.append("                                    \"name\": \"兴隆台区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211122\",");
        sb.append("                                    \"name\": \"盘山县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211102\",");
        sb.append("                                    \"name\": \"双台子区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"211104\",");
        sb.append("                                    \"name\": \"大洼区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"210500\",");
        sb.append("                            \"name\": \"本溪市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"210521\",");
        sb.append("                                    \"name\": \"本溪满族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210503\",");
        sb.append("                                    \"name\": \"溪湖区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210502\",");
        sb.append("                                    \"name\": \"平山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210504\",");
        sb.append("                                    \"name\": \"明山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210505\",");
        sb.append("                                    \"name\": \"南芬区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210522\",");
        sb.append("                                    \"name\": \"桓仁满族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        sb.append("                        {");
        sb.append("                            \"code\": \"210600\",");
        sb.append("                            \"name\": \"丹东市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"210602\",");
        sb.append("                                    \"name\": \"元宝区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210603\",");
        sb.append("                                    \"name\": \"振兴区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210624\",");
        sb.append("                                    \"name\": \"宽甸满族自治县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210681\",");
        sb.append("                                    \"name\": \"东港市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210604\",");
        sb.append("                                    \"name\": \"振安区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"210682\",");
        sb.append("                                    \"name\": \"凤城市\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        // The last city under the enclosing level-1 record closes without a comma. The next two
        // lines then close a districts array and an object that were opened before this method
        // ran.
        sb.append("                        }");

        // Together with the next line, this closes structure the method did not open. These two
        // lines must stay matched with what the caller wrote first, or the brackets no longer
        // balance.
        sb.append("                    ]");
        // The comma here requires another level-1 record to follow, and the 150000 record opened
        // next is that record.
        sb.append("                },");

        // Opens the 150000 record and its districts array, and neither is closed in this method.
        // After the call, the caller still owes one "]" and one "}" for this record, on top of
        // whatever it opened itself.
        sb.append("                {");
        sb.append("                    \"code\": \"150000\",");
        sb.append("                    \"name\": \"内蒙古自治区\",");
        sb.append("                    \"level\": 1,");
        sb.append("                    \"districts\": [");

        sb.append("                        {");
        sb.append("                            \"code\": \"150100\",");
        sb.append("                            \"name\": \"呼和浩特市\",");
        sb.append("                            \"level\": 2,");
        // Children of 150100 follow the same prefix pattern as above: every code here begins with
        // 1501, and 150124 is listed before 150123.
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"150104\",");
        sb.append("                                    \"name\": \"玉泉区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150124\",");
        sb.append("                                    \"name\": \"清水河县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150123\",");
        sb.append("                                    \"name\": \"和林格尔县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150125\",");
        sb.append("                                    \"name\": \"武川县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150103\",");
        sb.append("                                    \"name\": \"回民区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150102\",");
        sb.append("                                    \"name\": \"新城区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150105\",");
        sb.append("                                    \"name\": \"赛罕区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150121\",");
        sb.append("                                    \"name\": \"土默特左旗\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150122\",");
        sb.append("                                    \"name\": \"托克托县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        sb.append("                        },");

        // 150200 is the second city under 150000, and its children all begin with 1502. Its
        // entries are listed out of code order too, with 150203 first and 150202 fourth.
        sb.append("                        {");
        sb.append("                            \"code\": \"150200\",");
        sb.append("                            \"name\": \"包头市\",");
        sb.append("                            \"level\": 2,");
        sb.append("                            \"districts\": [");

        sb.append("                                {");
        sb.append("                                    \"code\": \"150203\",");
        sb.append("                                    \"name\": \"昆都仑区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150207\",");
        sb.append("                                    \"name\": \"九原区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150204\",");
        sb.append("                                    \"name\": \"青山区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150202\",");
        sb.append("                                    \"name\": \"东河区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150205\",");
        sb.append("                                    \"name\": \"石拐区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150221\",");
        sb.append("                                    \"name\": \"土默特右旗\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150223\",");
        sb.append("                                    \"name\": \"达尔罕茂明安联合旗\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150206\",");
        sb.append("                                    \"name\": \"白云鄂博矿区\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                },");
        sb.append("                                {");
        sb.append("                                    \"code\": \"150222\",");
        sb.append("                                    \"name\": \"固阳县\",");
        sb.append("                                    \"level\": 3,");
        sb.append("                                    \"districts\": []");
        sb.append("                                }");
        sb.append("                            ]");
        // The 150200 record ends with "}," so another city record must follow in the same
        // districts array. Supplying that record and the closing "]" and "}" of 150000 is left to
        // whatever appends after this method. Ending on "}]" here instead would produce invalid
        // JSON once those closing characters are added.
        sb.append("                        },");

    }
}
