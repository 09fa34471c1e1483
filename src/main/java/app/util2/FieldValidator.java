/*
 * Static checks that read the text of an EditText, apply length or prefix rules to it, and return
 * whether it passes. When a check fails, the method shows a message through AppUtils and moves
 * focus to the field so the user can correct it. A null text returns false without any message or
 * focus change.
 */
package app.util2;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.AppUtils;

public class FieldValidator {

    /**
     * A name of three or more characters passes, so "ab" fails the length rule. This is the only
     * validator that also opens the keyboard after taking focus.
     */
    public static boolean validateFirstName(EditText firstNameEditText) {
        if (firstNameEditText.getText() != null) {
            String firstName = firstNameEditText.getText().toString();
            String message = "";
            boolean valid = true;
            if (firstName.isEmpty()) {
                message = "نام نباید خالی باشد";
                valid = false;
            } else if (firstName.length() <= 2) {
                message = "نام حداقل باید 3 رقمی باشد";
                valid = false;
            }
            if (!valid) {
                AppUtils.showMessage(message);
                firstNameEditText.requestFocus();
                AppUtils.showKeyboard();
            }
            return valid;
        }
        return false;
    }

    /**
     * Requires at least ten characters: a nine-character description fails and a ten-character one
     * passes.
     */
    public static boolean validateDescription(AppCompatEditText descriptionEditText) {
        if (descriptionEditText.getText() != null) {
            String description = descriptionEditText.getText().toString();
            String message = "";
            boolean valid = true;
            if (description.isEmpty()) {
                message = "توضیحات نباید خالی باشد";
                valid = false;
            } else if (description.length() < 10) {
                message = "توضیحات حداقل باید 10 رقمی باشد";
                valid = false;
            }
            if (!valid) {
                AppUtils.showMessage(message);
                descriptionEditText.requestFocus();
            }
            return valid;
        }
        return false;
    }

    /**
     * Uses the same rules as validateFirstName, a minimum of three characters, but does not open
     * the keyboard.
     */
    public static boolean validateLastName(EditText lastNameEditText) {
        if (lastNameEditText.getText() != null) {
            String lastName = lastNameEditText.getText().toString();
            String message = "";
            boolean valid = true;
            if (lastName.isEmpty()) {
                message = "نام خانوادگی نباید خالی باشد";
                valid = false;
            } else if (lastName.length() <= 2) {
                message = "نام خانوادگی حداقل باید 3 رقمی باشد";
                valid = false;
            }
            if (!valid) {
                AppUtils.showMessage(message);
                lastNameEditText.requestFocus();
            }
            return valid;
        }
        return false;
    }

    /**
     * Length is the only rule: exactly ten characters pass, and a nine- or eleven-character entry
     * fails with the same message.
     */
    public static boolean validateNationalCode(EditText nationalCodeEditText) {
        if (nationalCodeEditText.getText() != null) {
            String nationalCode = nationalCodeEditText.getText().toString();
            String message = "";
            boolean valid = true;
            if (nationalCode.isEmpty()) {
                message = "کد ملی نباید خالی باشد";
                valid = false;
            } else if (nationalCode.length() != 10) {
                message = "کد ملی باید 10 رقمی باشد";
                valid = false;
            }
            if (!valid) {
                AppUtils.showMessage(message);
                nationalCodeEditText.requestFocus();
            }
            return valid;
        }
        return false;
    }

    /**
     * The text is trimmed before checking, so a value made only of spaces counts as empty. The
     * accepted forms are 11 characters starting with "09" or 10 characters starting with "9". The
     * checks run in order and the first one that fails picks the message: "0912" fails the
     * 11-length rule, "91234567890" starts with "9" and fails the 10-length rule, "1234567890"
     * fails the start-with-9 rule, and "123" falls through to the last rule.
     */
    public static boolean validatePhone(EditText usernameEditText) {
        if (usernameEditText.getText() != null) {
            String username = usernameEditText.getText().toString().trim();
            boolean valid = true;
            String message = "";
            if (username.isEmpty()) {
                message = "شماره نباید خالی باشد";
                valid = false;
            } else if (username.startsWith("09") && username.length() != 11) {
                message = "شماره باید 11 رقمی باشد";
                valid = false;
            } else if (username.startsWith("9") && username.length() != 10) {
                message = "شماره باید 10 رقمی باشد";
                valid = false;
            } else if (!username.startsWith("9") && username.length() == 10) {
                message = "شماره باید با 9 شروع شود";
                valid = false;
            } else if (!username.startsWith("09") && username.length() == 11) {
                message = "شماره باید با 09 شروع شود";
                valid = false;
            } else if (!username.startsWith("9") && !username.startsWith("09")) {
                message = "شماره باید با 9 شروع شود";
                valid = false;
            }
            if (!valid) {
                AppUtils.showMessage(message);
                usernameEditText.requestFocus();
            }
            return valid;
        }
        return false;
    }
}
