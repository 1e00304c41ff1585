package com.quatenex.znap.data.response.menu;

/**
 * Menu model; HomeActivity only declares a field of this type and reads nothing from it.
 */
public class MenuResponse {
}
