// Stand-in for com.helpshift.support.SupportInternal (Helpshift 4.9.1, README "Stand-ins"): the
// delegate's callbacks and the enableContactUs values that Support's types extend.
package com.helpshift.support;

import java.io.File;

public class SupportInternal {

    public interface Delegate {
        void sessionBegan();

        void sessionEnded();

        void newConversationStarted(String newIssueId);

        void conversationEnded();

        void userRepliedToConversation(String newMessage);

        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

        void displayAttachmentFile(File attachmentFile);

        void didReceiveNotification(int newMessagesCount);
    }

    public static class EnableContactUs {
        public static final Integer NEVER = 1;
    }
}
