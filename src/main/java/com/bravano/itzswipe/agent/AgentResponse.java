package com.bravano.itzswipe.agent;

import java.util.List;

/**
 * Answer of the find-our-agents search: status code ("S" found) and description, and the agents
 * near the PIN code asked for.
 */
public class AgentResponse {

    private String status_code;
    private String status_desc;
    private List<Agent> agent_list;

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public List<Agent> getAgent_list() {
        return agent_list;
    }

    /**
     * One agent: shop name, address, PIN code and phone.
     */
    public static class Agent {
        private String name;
        private String address;
        private String pincode;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPincode() {
            return pincode;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
