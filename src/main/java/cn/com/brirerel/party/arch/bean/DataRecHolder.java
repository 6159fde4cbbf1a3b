/*
 * Mutable holder of text fields such as times, address and speaker, plus a DictoryBeanPark, six
 * ManBeanPark groups and an AttachBeanPark; only agenda is private with accessors.
 */
package cn.com.brirerel.party.arch.bean;

public class DataRecHolder {

    private String agenda;
    public String endTime;
    public String startTime;
    public String addr;
    public String speaker;

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public String name;
    public String content;
    public String reason;

    /**
     * Each holder field starts with its own fresh instance, so none is null unless reassigned and
     * no two share one.
     */
    public DictoryBeanPark activitiesType = new DictoryBeanPark();

    public ManBeanPark manBeanPark_rec = new ManBeanPark();

    public ManBeanPark manBeanPark_join = new ManBeanPark();

    public ManBeanPark manBeanPark_org = new ManBeanPark();

    public ManBeanPark manBeanPark_host = new ManBeanPark();

    public ManBeanPark manBeanPark_approve = new ManBeanPark();

    public ManBeanPark manBeanPark_noattend = new ManBeanPark();

    public AttachBeanPark attachBeanPark = new AttachBeanPark();
}
