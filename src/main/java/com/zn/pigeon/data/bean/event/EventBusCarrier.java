package com.zn.pigeon.data.bean.event;

/**
 * EventBus message: the event name and an optional payload.
 */
public class EventBusCarrier {

    private String eventType; // 事件类型
    private Object object; // 事件数据

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }
}
