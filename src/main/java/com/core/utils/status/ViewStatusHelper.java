package com.core.utils.status;

import android.os.Bundle;

/**
 * Saves and restores a page's own view state across re-creation.
 */
public interface ViewStatusHelper {

    void onRestoreInstanceStatus(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);
}
