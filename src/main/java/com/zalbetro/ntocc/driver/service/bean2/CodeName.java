package com.zalbetro.ntocc.driver.service.bean2;

/**
 * A remembered transfer payee, kept as JSON in the preferences under SPCodeName.
 */
public class CodeName {
    private String agentCode;
    private String agentName;

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
