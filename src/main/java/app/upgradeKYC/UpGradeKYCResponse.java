package app.upgradeKYC;

import app.kycStatusResponse.UpgradeKYCResponse;

/**
 * The same upgradeKYCResponse under the name the KYC upgrade screen uses.
 */
public class UpGradeKYCResponse extends UpgradeKYCResponse {
}
