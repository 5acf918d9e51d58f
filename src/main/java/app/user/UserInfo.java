package app.user;

/**
 * Answer of the get-user link: the user's details, read as the app's UserInformation.
 */
public class UserInfo extends UserInformation {
}
