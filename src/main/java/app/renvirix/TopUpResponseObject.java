package app.renvirix;

/**
 * Answer of the top-up action: the same code (above 0 when done), message, reference id, amount
 * and supplier response as the top-up validation answer.
 */
public class TopUpResponseObject extends TopUpValidateResponseObject {
}
