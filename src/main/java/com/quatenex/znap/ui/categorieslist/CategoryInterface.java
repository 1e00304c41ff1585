/*
 * View contract for the category request: extends LoadBaseView with a callback for the parsed
 * list.
 */
package com.quatenex.znap.ui.categorieslist;

import com.quatenex.znap.base.LoadBaseView;

public interface CategoryInterface extends LoadBaseView {
    void onCategoryResponse(CatListResponse response);
}
