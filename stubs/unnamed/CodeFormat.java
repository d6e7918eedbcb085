// Stand-in for zxing's com.google.zxing.BarcodeFormat under the name CodeFormat (the formats the app names, and UPC_EAN_EXTENSION for an extension read).
package unnamed;

public enum CodeFormat {
    QR_CODE, DATA_MATRIX, AZTEC, CODE_128, CODE_39, EAN_13, EAN_8, UPC_A, UPC_E, ITF, CODABAR, UPC_EAN_EXTENSION
}
