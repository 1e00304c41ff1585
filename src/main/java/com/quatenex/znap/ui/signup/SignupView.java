package com.quatenex.znap.ui.signup;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.signup.SingupResponse;

/**
 * Result callback for SignupPresenter; loading and error display come from LoadBaseView.
 */
public interface SignupView extends LoadBaseView {

    void onSignupResponse(SingupResponse singupResponse);
}
