/*
 * An empty parameter holder that SMGParams carries beside the app parameters.
 */
package com.lanrenia.smsdk.api.params;

public class CommonActivityInitParams {
}
